package e5;

import kotlin.jvm.functions.Function0;

/** Function0 under its shrunk name: d() is invoke(). */
public interface a_2<R> extends Function0<R>
{
    R d();

    @Override
    default R invoke()
    {
        return d();
    }
}
