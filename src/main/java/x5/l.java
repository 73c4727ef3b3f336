package x5;

import kotlinx.serialization.internal.StringSerializer;

/** kotlinx.serialization's StringSerializer under its shrunk name. */
public final class l extends DelegatingSerializer<String>
{
    public static final l b = new l();

    private l()
    {
        super(StringSerializer.INSTANCE);
    }
}
