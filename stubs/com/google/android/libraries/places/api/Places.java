// Stand-in for Places (com.google.android.libraries.places:places): the Places service is not served here.
// Its client answers a current-place search with the places a test put in through setCurrentPlaceLikelihoods,
// and with none otherwise.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static volatile List<PlaceLikelihood> currentPlaceLikelihoods = Collections.emptyList();

    private Places() {
    }

    /**
     * Keeps no key, and createClient works without it; the real createClient throws
     * IllegalStateException until initialize has run.
     */
    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
            @Override
            public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
                // Ignores the request and its fields.
                return Tasks.forResult(FindCurrentPlaceResponse.newInstance(currentPlaceLikelihoods));
            }
        };
    }

    /** Stand-in only: what findCurrentPlace answers from now on (for tests). */
    public static void setCurrentPlaceLikelihoods(List<PlaceLikelihood> likelihoods) {
        currentPlaceLikelihoods = Collections.unmodifiableList(new ArrayList<>(likelihoods));
    }
}
