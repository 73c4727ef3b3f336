/*
 * Immutable holder that carries the fields read from a picked address-book contact to
 * ContactDelegate.handleResult, which turns them into initial data for the contact creation
 * screen. No field is checked for null here, and the handler uses formatted only when address is
 * null.
 */
package app.claim;

/**
 * What was read from a contact picked in the phone's address book: the formatted postal address,
 * the address rebuilt from its parts, the two mail addresses and the three phone numbers.
 */
public final class ContactLookupResult {
    public final String formatted;
    public final String address;
    public final String emailHome;
    public final String emailWork;
    public final String phoneHome;
    public final String phoneMobile;
    public final String phoneWork;

    public ContactLookupResult(String formatted, String address, String emailHome, String emailWork,
            String phoneHome, String phoneMobile, String phoneWork) {
        this.formatted = formatted;
        this.address = address;
        this.emailHome = emailHome;
        this.emailWork = emailWork;
        this.phoneHome = phoneHome;
        this.phoneMobile = phoneMobile;
        this.phoneWork = phoneWork;
    }
}
