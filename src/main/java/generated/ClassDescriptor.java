package generated;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import schema.TypeDescriptor;

/** kotlinx.serialization's PluginGeneratedSerialDescriptor under another name. */
public class ClassDescriptor extends PluginGeneratedSerialDescriptor implements TypeDescriptor
{
    public ClassDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount)
    {
        super(serialName, generatedSerializer, elementsCount);
    }
}
