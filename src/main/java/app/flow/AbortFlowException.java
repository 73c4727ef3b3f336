package app.flow;

import java.util.concurrent.CancellationException;

import q5.c_2;

/**
 * Thrown to stop collection early; as a CancellationException it is handled as a cancellation.
 */
public final class AbortFlowException extends CancellationException
{
    public final c_2<?> collector;

    public AbortFlowException(c_2<?> collector)
    {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * No stack trace is captured, so each throw stays cheap.
     */
    @Override
    public Throwable fillInStackTrace()
    {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
