package x5;

import kotlinx.serialization.internal.BooleanSerializer;

/** kotlinx.serialization's BooleanSerializer under its shrunk name. */
public final class d_2 extends DelegatingSerializer<Boolean>
{
    public static final d_2 b = new d_2();

    private d_2()
    {
        super(BooleanSerializer.INSTANCE);
    }
}
