package v5;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's SerialDescriptor under its shrunk name. */
public interface b_2 extends SerialDescriptor
{
}
