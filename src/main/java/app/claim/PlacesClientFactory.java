/*
 * Deferred factory for a Google Places client: invoking it initializes Places with the stored
 * context and key, then creates and returns a client.
 */
package app.claim;

import android.content.Context;

import app.AMVServiceApplication;

import com.google.android.libraries.places.api.Places;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlacesClientFactory extends Lambda implements Function0 {

	public final Context context;

	public final String apiKey;

	public PlacesClientFactory(AMVServiceApplication.EnvironmentContextWrapper context, String apiKey) {
		super(0);
		this.context=context;
		this.apiKey=apiKey;
	}

	@Override
	public final Object invoke() {
		// Initialization has to come before createClient, which needs an initialized Places.
		Places.initialize(this.context, this.apiKey);
		return Places.createClient(this.context);
	}
}
