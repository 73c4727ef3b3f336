package tasks;

/**
 * The cancellation callback a CancelForwarder calls once the token it watches is cancelled.
 */
public interface OnTokenCanceledListener extends OnCanceledListener {
}
