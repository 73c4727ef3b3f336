/*
 * A single callback, taking no arguments, for a task's cancellation.
 */
package tasks;

/**
 * Told that a task was cancelled.
 */
public interface OnCanceledListener {
    void onCanceled();
}
