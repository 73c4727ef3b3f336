// Stand-in for Places' PlacesClient (com.google.android.libraries.places:places): the Places service is not
// served here; see Places.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Declares only findCurrentPlace, unlike Places.
 */
public interface PlacesClient {
    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
