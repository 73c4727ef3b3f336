package app.claim;

import app.AMVServiceApplication;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseController {

    public final String label;

    public final ContactDatabaseHelper helper;

    public BaseController(AMVServiceApplication.EnvironmentContextWrapper context, String label) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Assigned before the helper is built because the helper receives this partially
        // constructed object.
        this.label = label;

        this.helper = new ContactDatabaseHelper(this, context);
    }

}
