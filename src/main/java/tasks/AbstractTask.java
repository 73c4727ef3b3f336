package tasks;

/**
 * Base of VoidTask, the token a TaskCompletionSource watches: completing the token's task cancels
 * the source's task.
 */
public abstract class AbstractTask {
}
