package y4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl under its shrunk name: g() is invokeSuspend(). */
public abstract class c_2 extends ContinuationImpl
{
    public c_2(Continuation<Object> completion)
    {
        super(completion);
    }

    public abstract Object g(Object result);

    @Override
    protected final Object invokeSuspend(Object result)
    {
        return g(result);
    }
}
