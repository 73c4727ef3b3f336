package e5;

import kotlin.jvm.functions.Function3;

/** Function3 under its shrunk name: o() is invoke(). */
public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R>
{
    R o(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3)
    {
        return o(p1, p2, p3);
    }
}
