package x5;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization's PluginGeneratedSerialDescriptor under its shrunk name. */
public class i_2 extends PluginGeneratedSerialDescriptor implements v5.b_2
{
    public i_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount)
    {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** addElement */
    public final void g(String name, boolean isOptional)
    {
        addElement(name, isOptional);
    }
}
