package events;

/**
 * Marks a listener object of the app (such as OwnerHolder, which keeps its screen); it declares
 * no callbacks of its own.
 */
public interface Listener {
}
