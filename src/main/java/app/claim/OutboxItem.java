/*
 * Pairs a saved form with its outbox status, draft or sent; the constructor rejects a null status
 * and reports it under the name type.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class OutboxItem {
    public final SavedFormItem content;
    public final OutboxStatus status;

    public OutboxItem(final SavedFormItem content, final OutboxStatus status) {
        Intrinsics.checkNotNullParameter(status, "type");
        this.content = content;
        this.status = status;
    }


    public enum OutboxStatus {
        draft,
        sent;


        OutboxStatus() {
        }
    }
}
