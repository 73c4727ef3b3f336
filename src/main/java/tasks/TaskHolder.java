/*
 * Holds one VoidTask, created together with its holder.
 */
package tasks;

public final class TaskHolder {
    public final VoidTask taskSource = new VoidTask();
}
