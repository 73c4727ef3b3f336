/*
 * Callback handed a Task through onComplete; implementations inspect its state themselves.
 */
package tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
