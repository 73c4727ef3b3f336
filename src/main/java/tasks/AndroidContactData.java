package tasks;

/**
 * The cancellation callback a CancelForwarder calls.
 */
public interface AndroidContactData extends OnCanceledListener {
}
