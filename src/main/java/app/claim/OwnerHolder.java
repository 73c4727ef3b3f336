package app.claim;

import events.Listener;

/**
 * Listener that only keeps a reference to its DocumentFragment.
 */
public final class OwnerHolder implements Listener {
    public OwnerHolder(DocumentFragment document) {
        this.owner = document;
    }

    public final DocumentFragment owner;
}
