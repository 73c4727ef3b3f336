package y4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's SuspendLambda under its shrunk name: g() is invokeSuspend(), a() is create(). Its
 * subclasses implement the function interfaces (e5.p_2, e5.q_2) themselves, some of them raw, so
 * it builds on ContinuationImpl, which unlike SuspendLambda does not fix Function's type argument.
 */
public abstract class h_2 extends ContinuationImpl
{
    /** The number of parameters of the lambda, receiver and continuation included. */
    public final int arity;

    public h_2(int arity, Continuation<Object> completion)
    {
        super(completion);
        this.arity = arity;
    }

    public abstract Object g(Object result);

    @Override
    protected final Object invokeSuspend(Object result)
    {
        return g(result);
    }

    public Continuation<?> a(Object value, Continuation<?> completion)
    {
        return super.create(value, completion);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion)
    {
        return (Continuation<Unit>) a(value, completion);
    }
}
