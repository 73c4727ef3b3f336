/*
 * Receives an exception; ChainedCompletion implements it to fail its completion task.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
