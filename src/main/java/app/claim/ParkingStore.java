/*
 * Stores one saved parking spot in shared preferences and caches it after the first load.
 * getParking reads the keys once and turns empty strings into null. It returns null unless both a
 * saved date and a parseable location exist. setParking writes every key from a Parking, or clears
 * them for null, and replaces the cache. toLatLng and putLocation convert between Android Location
 * and the stored form.
 */
package app.claim;

import android.content.SharedPreferences;
import android.location.Location;

import java.io.File;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingStore {
    /**
     * Meaningful only once loaded is true; null then means no complete spot was stored.
     */
    public Parking cachedParking;
    /**
     * setParking leaves this flag alone, so a first getParking after a save still reads
     * preferences.
     */
    public boolean loaded;
    public final SharedPreferences preferences;

    public ParkingStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    public final Parking getParking() {
        if (this.loaded) {
            return this.cachedParking;
        }
        // loaded is set before any early return. A missing date or location is therefore cached as
        // null and never read again.
        this.cachedParking = null;
        this.loaded = true;
        String addressLine1 = this.preferences.getString("parking.addressLine1", null);
        if (addressLine1 != null && addressLine1.length() == 0) {
            addressLine1 = null;
        }
        String addressLine2 = null;
        String storedAddressLine2 = this.preferences.getString("parking.addressLine2", null);
        if (storedAddressLine2 != null) {
            if (storedAddressLine2.length() != 0) {
                addressLine2 = storedAddressLine2;
            }
        }
        // Long.MIN_VALUE marks a missing date. Without a date the whole spot is null, even when
        // other keys exist.
        long savedDate = this.preferences.getLong("parking_saved_date", Long.MIN_VALUE);
        Date date = null;
        if (savedDate != Long.MIN_VALUE) {
            date = new Date(savedDate);
        }
        if (date == null) {
            return null;
        }
        Location location = null;
        String locationValue = this.preferences.getString("parking_lot_location", null);
        if (locationValue != null) {
            // split into provider, latitude and longitude
            List list = new kotlin.text.Regex("[:,]").split(locationValue, 0);
            if (list.size() == 3) {
                String provider = (String) list.get(0);
                String latitudeText = (String) list.get(1);
                Double latitude;
                try {
                    Double parsedLatitude = kotlin.text.StringsKt.toDoubleOrNull(latitudeText);
                    if (parsedLatitude != null) {
                        latitude = Double.parseDouble(latitudeText);
                    } else {
                        latitude = null;
                    }
                } catch (NumberFormatException e) {
                    latitude = null;
                }
                if (latitude != null) {
                    String longitudeText = (String) list.get(2);
                    Double longitude;
                    try {
                        Double parsedLongitude = kotlin.text.StringsKt.toDoubleOrNull(longitudeText);
                        if (parsedLongitude != null) {
                            longitude = Double.parseDouble(longitudeText);
                        } else {
                            longitude = null;
                        }
                    } catch (NumberFormatException e) {
                        longitude = null;
                    }
                    if (longitude != null) {
                        location = new Location(provider);
                        location.setLatitude(latitude);
                        location.setLongitude(longitude);
                    }
                }
            }
        }
        // Without a usable location the result is null, even though the address and date were
        // read.
        LatLngPoint latLng = location == null ? null : toLatLng(location);
        if (latLng == null) {
            return null;
        }
        String note = this.preferences.getString("parking_lot_notice", null);
        if (note != null && note.length() == 0) {
            note = null;
        }
        String photoPath = this.preferences.getString("parking_lot_photo", null);
        // The file's existence is not checked; any stored path yields a File.
        File photoFile = photoPath == null ? null : new File(photoPath);
        String place = null;
        String storedPlace = this.preferences.getString("parking_lot_place", null);
        if (storedPlace != null) {
            if (!(storedPlace.length() == 0)) {
                place = storedPlace;
            }
        }
        Parking parking = new Parking(addressLine1, addressLine2, date, latLng, note, photoFile, place);
        this.cachedParking = parking;
        return parking;
    }

    public final void setParking(Parking parking) {
        // With a null parking or null field, putString gets null, which SharedPreferences treats
        // as removing the key.
        SharedPreferences.Editor editor = this.preferences.edit().putString("parking.addressLine1", parking == null ? null : parking.addressLine1).putString("parking.addressLine2", parking == null ? null : parking.addressLine2);
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()\u20262, parking?.addressLine2)");
        Date date = parking == null ? null : parking.date;
        if (date == null) {
            editor = editor.remove("parking_saved_date");
        } else {
            editor = editor.putLong("parking_saved_date", date.getTime());
        }
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()\u2026(Key.date, parking?.date)");
        Location location = null;
        if (parking != null && parking.location != null) {
            // Only the coordinates are carried over. The provider is null, which putLocation
            // writes as the text "null", so it comes back as provider "null".
            location = new Location((String) null);
            location.setLatitude(parking.location.latitude);
            location.setLongitude(parking.location.longitude);
        }
        SharedPreferences.Editor withLocation = putLocation(editor, "parking_lot_location", location);
        SharedPreferences.Editor withNote = withLocation.putString("parking_lot_notice", parking == null ? null : parking.note);
        String path = null;
        if (parking != null && parking.photoFile != null) {
            path = parking.photoFile.getPath();
        }
        SharedPreferences.Editor withPhoto = withNote.putString("parking_lot_photo", path);
        withPhoto.putString("parking_lot_place", parking != null ? parking.place : null).apply();
        // The cache is replaced at once while apply() writes in the background.
        this.cachedParking = parking;
    }

    /** The location's coordinates. */
    public static LatLngPoint toLatLng(Location location) {
        return new LatLngPoint(location.getLatitude(), location.getLongitude());
    }

    /**
     * Stores the location under the key as "provider:latitude,longitude", the form getParking reads
     * back; a null location removes the key.
     */
    public static SharedPreferences.Editor putLocation(SharedPreferences.Editor editor, String key, Location location) {
        if (location == null) {
            return editor.remove(key);
        }
        return editor.putString(key, location.getProvider() + ":" + location.getLatitude() + "," + location.getLongitude());
    }
}
