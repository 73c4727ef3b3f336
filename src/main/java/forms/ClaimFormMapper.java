/*
 * Turns selected entries of a flat String-to-String map into claim model objects: house damage
 * with up to ten detail rows, a claimant with address and flags, a driver, and a car. Yes/no
 * fields pass through parseFlag and split dates through parseDate; every other value is copied as
 * stored, and an absent key yields null. The class holds no state and cannot be instantiated.
 */
package forms;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.claim.Address;
import app.claim.Car;
import app.claim.Claimant;
import app.claim.Communication;
import app.claim.Driver;
import app.claim.HouseDamage;
import app.claim.HouseDamageDetail;

/**
 * Reads parts of a claim from the flat string map that ClaimApiClient fills through
 * FormFieldWriter. The keys are the field keys of insurances.xml.
 */
public final class ClaimFormMapper {
    /** How FormFieldWriter writes a yes/no field without custom values. */
    public static final String FLAG_YES = "ja";
    public static final String FLAG_NO = "nein";

    /** Rows of the "Schadenumfang" table, as many as its maximumNumberOfEntries. */
    public static final int DAMAGE_ROWS = 10;

    private ClaimFormMapper() {
    }

    /** FLAG_YES gives true, FLAG_NO false, anything else (and null) null. */
    public static Boolean parseFlag(String value) {
        // The comparison is exact and case-sensitive, so "Ja" or " ja" gives null rather than
        // true.
        if (FLAG_YES.equals(value)) {
            return Boolean.TRUE;
        }
        if (FLAG_NO.equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Joins the day, month and year a date field was split into (key + "1", "2", "3") to
     * "dd.MM.yyyy". Null when any part is missing.
     */
    public static String parseDate(String day, String month, String year) {
        if (day == null || month == null || year == null) {
            return null;
        }
        // Each part is parsed as an int and zero-padded, so day "3" and month "7" become "03" and
        // "07" and year "99" becomes "0099"; a part that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        return String.format(Locale.ROOT, "%02d.%02d.%04d",
                Integer.parseInt(day), Integer.parseInt(month), Integer.parseInt(year));
    }

    /** The house damage of household, building and business claims. */
    public static HouseDamage readHouseDamage(Map<String, String> data) {
        final List<HouseDamageDetail> details = new ArrayList<>();
        // Rows 1 to DAMAGE_ROWS map to keys SchadenWas1 to SchadenWas10 and so on; skipped rows
        // leave no gap, so if only rows 2 and 5 hold values the list has two entries.
        for (int row = 1; row <= DAMAGE_ROWS; row++) {
            final String was = data.get("SchadenWas" + row);
            final String repair = data.get("Reparatur" + row);
            final String replacementPrice = data.get("WBPreis" + row);
            // Like the glass rows, a row is kept when any of its values is present.
            if (was != null || repair != null || replacementPrice != null) {
                details.add(new HouseDamageDetail(was, repair, replacementPrice));
            }
        }

        // An empty map still yields a HouseDamage, with null fields, a null floor flag and an
        // empty detail list.
        return new HouseDamage(
                data.get("Raum"),
                data.get("Sonstiges"),
                data.get("Ereignis"),
                data.get("EreignisText"),
                parseFlag(data.get("Fussboden")),
                data.get("Eigentuemer"),
                data.get("Verlegung"),
                data.get("Unterboden"),
                data.get("Schadenhoehe"),
                details
        );
    }

    /** The claimant ("Ans" keys) of liability and motor liability claims. */
    public static Claimant readClaimant(Map<String, String> data) {
        // Address takes city, postcode, street in that order.
        final Address address = new Address(data.get("AnsOrt"), data.get("AnsPLZ"), data.get("AnsStrasse"));
        // The Communication gets only the phone value; its second argument is always null here.
        return new Claimant(
                data.get("AnsVorname"),
                data.get("AnsName"),
                new Communication(data.get("AnsTel"), null),
                address,
                parseFlag(data.get("AnsVorsteuer")),
                parseFlag(data.get("AnsVerwandt")),
                parseFlag(data.get("AnsHaushalt")),
                parseFlag(data.get("AnsLohn"))
        );
    }

    /** The driver of motor claims. */
    public static Driver readDriver(Map<String, String> data) {
        // The birth date is null unless all three FahrerGeb parts are present.
        return new Driver(
                data.get("Fahrer"),
                parseDate(data.get("FahrerGeb1"), data.get("FahrerGeb2"), data.get("FahrerGeb3")),
                parseFlag(data.get("Fuehrerschein")),
                parseFlag(data.get("Alk"))
        );
    }

    /** The policyholder's car of motor claims. */
    public static Car readCar(Map<String, String> data) {
        // The registration date is built like the driver's birth date, from ErstZul1 to ErstZul3;
        // the mileage stays a string.
        return new Car(
                data.get("Fahrzeug"),
                data.get("AmtlKZ"),
                parseDate(data.get("ErstZul1"), data.get("ErstZul2"), data.get("ErstZul3")),
                data.get("KmStand"),
                parseFlag(data.get("Leasing")),
                parseFlag(data.get("SicherungsSchein")),
                parseFlag(data.get("VerwendungPrivat"))
        );
    }
}
