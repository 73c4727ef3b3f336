/*
 * Signals that a flow collector needs no more elements, holding that collector in a public field,
 * and skips stack-trace capture because it only steers control flow.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException
{
    public final FlowCollector<?> collector;

    public AbortFlowException(FlowCollector<?> collector)
    {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public Throwable fillInStackTrace()
    {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
