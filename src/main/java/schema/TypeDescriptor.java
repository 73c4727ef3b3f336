package schema;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's SerialDescriptor under another name. */
public interface TypeDescriptor extends SerialDescriptor
{
}
