package t4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A synchronized kotlin lazy value under its shrunk name. */
public final class d_2<T>
{
    private final Lazy<T> lazy;

    public d_2(Function0<? extends T> initializer)
    {
        this.lazy = LazyKt.lazy(initializer);
    }

    /** getValue */
    public T a()
    {
        return lazy.getValue();
    }
}
