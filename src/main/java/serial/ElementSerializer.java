package serial;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's KSerializer under another name. */
public interface ElementSerializer<T> extends KSerializer<T>
{
}
