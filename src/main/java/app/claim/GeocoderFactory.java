/*
 * Adapts a context into a Kotlin no-argument function whose every invoke builds a new Geocoder, so
 * callers can create geocoders lazily and on demand.
 */
package app.claim;

import android.content.Context;
import android.location.Geocoder;

import app.AMVServiceApplication;
import kotlin.jvm.functions.Function0;

// Creates a Geocoder bound to the given context.
public final class GeocoderFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    public final Context context;

    public GeocoderFactory(AMVServiceApplication.EnvironmentContextWrapper context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new Geocoder(this.context);
    }
}
