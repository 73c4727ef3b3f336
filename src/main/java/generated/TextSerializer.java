package generated;

import kotlinx.serialization.internal.StringSerializer;

/** kotlinx.serialization's StringSerializer under another name. */
public final class TextSerializer extends x5.DelegatingSerializer<String>
{
    public static final TextSerializer INSTANCE = new TextSerializer();

    private TextSerializer()
    {
        super(StringSerializer.INSTANCE);
    }
}
