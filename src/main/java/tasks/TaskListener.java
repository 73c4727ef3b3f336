/*
 * One callback receiving the completed task itself, not its result.
 */
package tasks;

/**
 * What waits in a CompletionQueue: it runs with the task once that task is complete.
 */
public interface TaskListener<TResult> {
    void run(Task<TResult> task);
}
