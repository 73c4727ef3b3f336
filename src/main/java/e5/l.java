package e5;

import kotlin.jvm.functions.Function1;

/** Function1 under its shrunk name: m() is invoke(). */
public interface l<P, R> extends Function1<P, R>
{
    R m(P p);

    @Override
    default R invoke(P p)
    {
        return m(p);
    }
}
