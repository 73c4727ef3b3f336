/*
 * Task whose completion is a Void TaskImpl created along with it.
 */
package tasks;

public final class VoidTask extends AbstractTask {

    public final TaskImpl<Void> completion = new TaskImpl<>();
}
