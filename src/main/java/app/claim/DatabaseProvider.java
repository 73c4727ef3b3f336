/*
 * Supplies a DatabaseHelper for an application context as a no-argument Kotlin function, so the
 * helper can be created when first needed rather than at construction.
 */
package app.claim;

import android.content.Context;

import app.AMVServiceApplication;
import app.database.DatabaseConfig;
import app.database.DatabaseConfigs;
import app.database.DatabaseHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DatabaseProvider
extends Lambda
implements Function0 {
    public final Context context;

    public DatabaseProvider(AMVServiceApplication.EnvironmentContextWrapper context) {
        super(0);
        this.context = context;
    }

    /**
     * Each invoke builds a new DatabaseHelper; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        Context context = this.context;
        // reading the field initialises DatabaseConfigs before the helper is created
        DatabaseConfig config = DatabaseConfigs.DEFAULT;
        return new DatabaseHelper(context);
    }
}
