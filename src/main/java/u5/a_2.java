package u5;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's KSerializer under its shrunk name. */
public interface a_2<T> extends KSerializer<T>
{
}
