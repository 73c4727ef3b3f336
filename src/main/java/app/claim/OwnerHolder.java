/*
 * Holds one DocumentFragment reference, fixed at construction.
 */
package app.claim;

public final class OwnerHolder {
    public OwnerHolder(DocumentFragment document) {
        this.owner = document;
    }

    public final DocumentFragment owner;
}
