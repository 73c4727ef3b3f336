// Stand-in for Places' FindCurrentPlaceRequest (com.google.android.libraries.places:places): the Places service
// is not served here; see Places.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FindCurrentPlaceRequest {
    private final List<Place.Field> placeFields;

    private FindCurrentPlaceRequest(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
        return new FindCurrentPlaceRequest(Collections.unmodifiableList(new ArrayList<>(placeFields)));
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }
}
