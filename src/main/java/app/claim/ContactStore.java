/*
 * Reads and writes contacts in an SQLCipher database opened through EncryptedDatabase. Email
 * addresses and phone numbers live in contact_mails and contact_numbers, keyed by contact_id.
 * readContacts walks a contact cursor, runs readEmails and readPhones for each row, keeps one
 * entry per type and builds a Contact from the result. Types are stored as text labels, and
 * ContactTypes converts between those labels and small integer codes in both directions. saveEmail
 * and savePhone update or insert the entry for one contact and type, or delete it when the value
 * is null.
 */
package app.claim;

import android.content.ContentValues;

import app.AMVServiceApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public final class ContactStore
        extends EncryptedDatabase {
    /**
     * A shared ContactTypes instance; its methods are all static, so they can be called through
     * this field or through the class.
     */
    public static final ContactTypes Companion = new ContactTypes();

    public ContactStore(
            AMVServiceApplication.EnvironmentContextWrapper context,
            String key) {
        super(context, key);
    }

    // Email types: 1 = private, 2 = work.
    // Phone types: 1 = phone private, 2 = fax private, 3 = mobile, 4 = phone work, 5 = fax work.
    public static final class ContactTypes {
        /**
         * Linear search that returns the first entry with the given code in iteration order, or
         * null when there is none; later entries of the same type are ignored. Every element must
         * be an EmailEntry, or the cast throws.
         */
        public static final EmailEntry findEmailByType(
                Collection entries, int type) {
            for (Object entry : entries)
                if (((EmailEntry) entry).type == type)
                    return (EmailEntry) entry;

            return null;
        }

        /**
         * Same search for phones: the first match wins, null is returned when nothing matches, and
         * the elements must be PhoneEntry.
         */
        public static final PhoneEntry findPhoneByType(
                Collection entries, int type) {
            for (Object entry : entries)
                if (((PhoneEntry) entry).type == type)
                    return (PhoneEntry) entry;

            return null;
        }

        /**
         * Maps a stored number_type label back to its code, the inverse of phoneTypeLabel; for
         * example "Telefon (Mobil)" gives 3. Any other text, even with different case or spacing,
         * leaves 0 and throws IllegalStateException, and a null label fails in the switch with a
         * NullPointerException.
         */
        public static final int parsePhoneType(String phoneName) {
            int type;

            switch (phoneName) {
                case "Fax (privat)":
                    type = 2;

                    break;
                case "Telefon (Mobil)":
                    type = 3;

                    break;
                case "Fax (Arbeit)":
                    type = 5;

                    break;
                case "Telefon (privat)":
                    type = 1;

                    break;
                case "Telefon (Arbeit)":
                    type = 4;

                    break;
                default:
                    type = 0;
            }

            if (type == 0) {
                throw new IllegalStateException("Unknown ID: ".concat(phoneName).toString());
            }

            return type;
        }

        /**
         * Gives the label written to email_type. Only codes 1 and 2 are valid; any other code
         * throws NoWhenBranchMatchedException before anything reaches the database.
         */
        public static final String emailTypeLabel(int type) {
            String label;

            if (type == 1) {
                label = "(privat)";
            } else if (type == 2) {
                label = "(Arbeit)";
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            return label;
        }

        /**
         * Inverse of parsePhoneType for codes 1 to 5; for example 4 gives "Telefon (Arbeit)". Zero
         * or any other code throws.
         */
        public static final String phoneTypeLabel(int type) {
            String label;

            if (type == 1) {
                label = "Telefon (privat)";
            } else if (type == 2) {
                label = "Fax (privat)";
            } else if (type == 3) {
                label = "Telefon (Mobil)";
            } else if (type == 4) {
                label = "Telefon (Arbeit)";
            } else if (type == 5) {
                label = "Fax (Arbeit)";
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            return label;
        }
    }

    /**
     * One row of contact_mails after its stored label has been turned into code 1 or 2.
     */
    public static final class EmailEntry {
        public final int type;
        public final String address;

        public EmailEntry(
                int type,
                String address) {
            this.type = type;
            this.address = address;
        }
    }

    /**
     * One row of contact_numbers, with its label already turned into a code from 1 to 5.
     */
    public static final class PhoneEntry {
        public final int type;
        public final String number;

        public PhoneEntry(
                int type,
                String number) {
            this.type = type;
            this.number = number;
        }
    }

    /**
     * Builds one Contact per row of the given cursor, which must expose the columns adress,
     * function, id and name. Each row runs two more queries against database, one for emails and
     * one for phones, so n contacts cost 2n extra queries. An empty cursor gives an empty list,
     * and a failure in any row aborts the whole read.
     */
    public static final List readContacts(
            final ContactStore contactStore,
            final Cursor cursor,
            final SQLiteDatabase database) {
        int addressColumn = cursor.getColumnIndex("adress");
        int functionColumn = cursor.getColumnIndex("function");
        int idColumn = cursor.getColumnIndex("id");
        int nameColumn = cursor.getColumnIndex("name");

        List contacts;

        try {
            if (!cursor.moveToFirst()) {
                contacts = CollectionsKt.emptyList();
            } else {
                List list = new ArrayList();

                do {
                    long contactId = cursor.getLong(idColumn);

                    Collection emails =
                            readEmails(contactId, database);

                    List phones =
                            readPhones(contactId, database);

                    String storedAddress = cursor.getString(addressColumn);
                    // Turns an empty stored address into null, while null and any non-empty text
                    // pass through unchanged; for example "" becomes null and "abc" stays "abc".
                    String address = (storedAddress == null || !(storedAddress.length() == 0)) ? storedAddress : null;

                    // Only codes 1 and 2 are looked up, and if a contact has two private
                    // addresses, the first one returned by the query is used.
                    EmailEntry privateEmail = ContactTypes.findEmailByType(emails, 1);
                    String emailPrivate = privateEmail == null ? null : privateEmail.address;
                    EmailEntry workEmail = ContactTypes.findEmailByType(emails, 2);
                    String emailWork = workEmail == null ? null : workEmail.address;

                    String function = cursor.getString(functionColumn);
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);

                    // Each of the five phone codes fills its own Contact argument, and a code with
                    // no entry leaves that argument null.
                    PhoneEntry faxPrivate = ContactTypes.findPhoneByType(phones, 2);
                    String faxPrivateNumber = faxPrivate == null ? null : faxPrivate.number;
                    PhoneEntry faxWork = ContactTypes.findPhoneByType(phones, 5);
                    String faxWorkNumber = faxWork == null ? null : faxWork.number;
                    PhoneEntry phonePrivate = ContactTypes.findPhoneByType(phones, 1);
                    String phonePrivateNumber = phonePrivate == null ? null : phonePrivate.number;
                    PhoneEntry mobile = ContactTypes.findPhoneByType(phones, 3);
                    String mobileNumber = mobile == null ? null : mobile.number;
                    PhoneEntry phoneWork = ContactTypes.findPhoneByType(phones, 4);
                    String phoneWorkNumber = phoneWork == null ? null : phoneWork.number;

                    // All arguments except id are strings, so a swapped position in this list
                    // would compile without any error.
                    list.add(new Contact(id, name, address, emailPrivate, emailWork,
                            faxPrivateNumber, faxWorkNumber, function, phonePrivateNumber,
                            mobileNumber, phoneWorkNumber));
                } while (cursor.moveToNext());

                contacts = list;
            }
        } catch (Throwable th) {
            // The original throwable is rethrown unchanged after the cursor and that throwable go
            // to CloseableKt.closeFinally.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }

        // On the normal path the cursor is closed with no cause, so readContacts owns the cursor
        // it is given, and the caller must not use it afterwards.
        CloseableKt.closeFinally(cursor, null);

        return contacts;
    }

    /**
     * Queries contact_mails for one contact, with the id passed as a bind argument. Each row's
     * email_type label becomes code 1 or 2. If there are no rows, an empty list is returned. An
     * unknown label throws IllegalStateException, and the catch below still closes the cursor.
     */
    public static Collection readEmails(
            final long id, final SQLiteDatabase database) {
        final android.database.Cursor cursor =
                database.query("contact_mails",
                        null,
                        "contact_id = ?",
                        new String[]{String.valueOf(id)}, null, null, null);

        final int typeColumn = cursor.getColumnIndex("email_type");

        final int emailColumn = cursor.getColumnIndex("email");

        Collection emails;

        try {
            if (!cursor.moveToFirst()) {
                emails = CollectionsKt.emptyList();
            } else {
                Collection list = new ArrayList();

                do {
                    String email = cursor.getString(emailColumn);

                    String typeLabel = cursor.getString(typeColumn);

                    int type;

                    // Inline reverse of emailTypeLabel. Calling equals on the constant keeps a
                    // null label from raising a NullPointerException and sends it to the exception
                    // branch instead.
                    if ("(Arbeit)".equals(typeLabel))
                        type = 2;
                    else if ("(privat)".equals(typeLabel))
                        type = 1;
                    else
                        throw new IllegalStateException("Unknown ID: " + typeLabel);

                    list.add(new EmailEntry(type, email));
                } while (cursor.moveToNext());

                emails = list;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }

        CloseableKt.closeFinally(cursor, null);

        return emails;
    }

    /**
     * Same pattern for contact_numbers, with label parsing left to parsePhoneType, so a single
     * unreadable number_type row makes this call throw and the contact read fail.
     */
    public static List readPhones(
            final long id,
            final SQLiteDatabase database) {
        String type;
        String number;
        int phoneType;

        android.database.Cursor cursor =
                database.query("contact_numbers",
                        null,
                        "contact_id = ?",
                        new String[]{String.valueOf(id)}, null, null, null);

        int typeColumn = cursor.getColumnIndex("number_type");
        int numberColumn = cursor.getColumnIndex("number");

        List phones;

        try {
            if (!cursor.moveToFirst()) {
                phones = CollectionsKt.emptyList();
            } else {
                List list = new ArrayList();

                do {
                    number = cursor.getString(numberColumn);

                    type = cursor.getString(typeColumn);

                    phoneType = ContactTypes.parsePhoneType(type);

                    list.add(new PhoneEntry(phoneType, number));

                } while (cursor.moveToNext());

                phones = list;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }

        CloseableKt.closeFinally(cursor, null);

        return phones;
    }

    /**
     * Inserts a row with contact_id, the label for type and the address, and returns the row id
     * that SQLiteDatabase.insert reports, which is -1 on failure. It does not check for an
     * existing row of that type; saveEmail only calls it after its update matched nothing.
     */
    public static long insertEmail(
            long contactId,
            int type,
            String value,
            SQLiteDatabase database) {
        ContentValues contentValues =
                new ContentValues(3);

        contentValues.put("contact_id", Long.valueOf(contactId));

        contentValues.put("email_type",
                ContactTypes.emailTypeLabel(type));

        contentValues.put("email", value);

        return database.insert(
                "contact_mails", null, contentValues);
    }

    /**
     * Phone counterpart of insertEmail; an invalid type code throws from phoneTypeLabel before the
     * insert runs.
     */
    public static long insertPhone(
            long contactId,
            int type,
            String value,
            SQLiteDatabase database) {
        ContentValues contentValues =
                new ContentValues(3);

        contentValues.put("contact_id", Long.valueOf(contactId));
        contentValues.put("number", value);
        contentValues.put("number_type",
                ContactTypes.phoneTypeLabel(type));

        return database.insert(
                "contact_numbers", null, contentValues);
    }

    /**
     * Works as an upsert keyed by contact and type label. A non-null value first updates every
     * matching row, and inserts only when zero rows changed; a null value deletes all rows of that
     * type. For example, saving type 2 for contact 7 updates the rows where contact_id is "7" and
     * email_type is "(Arbeit)". The email_type written equals the one matched, so an update never
     * moves a row to another type.
     */
    public static final void saveEmail(
            final ContactStore contactStore,
            final long contactId,
            final int type,
            final String value,
            final SQLiteDatabase database) {
        boolean updated = false;

        if (value != null) {
            final ContentValues contentValues =
                    new ContentValues(2);
            contentValues.put("email", value);
            final String label = ContactTypes.emailTypeLabel(type);
            contentValues.put("email_type", label);
            final int update =
                    database.update(
                    "contact_mails",
                    contentValues,
                    "contact_id = ? AND email_type = ?",
                    new String[] { String.valueOf(contactId), ContactTypes.emailTypeLabel(type) });
            if (update > 0) {
                updated = true;
            }
            if (!updated) {
                insertEmail(contactId, type, value, database);
            }
        } else {
            database.delete(
                    "contact_mails",
                    "contact_id = ? AND email_type = ?",
                    new String[] { String.valueOf(contactId), ContactTypes.emailTypeLabel(type) });
        }
    }

    /**
     * Same upsert for phone numbers keyed by number_type. A null number deletes that type for the
     * contact, and an invalid type code throws before any statement runs.
     */
    public static final void savePhone(
            final ContactStore contactStore,
            long contactId,
            int type,
            String number,
            final SQLiteDatabase database) {
        boolean updated = false;

        if (number != null) {
            ContentValues contentValues =
                    new ContentValues(2);

            contentValues.put("number", number);

            contentValues.put("number_type",
                    ContactTypes.phoneTypeLabel(type));

            if (database.update(
                    "contact_numbers",
                    contentValues,
                    "contact_id = ? AND number_type = ?",
                    new String[]{String.valueOf(contactId),
                            ContactTypes.phoneTypeLabel(type)}) > 0) {
                updated = true;
            }

            if (!updated) {
                insertPhone(contactId,
                        type,
                        number,
                        database);
            }
        } else {
            database.delete("contact_numbers",
                    "contact_id = ? AND number_type = ?",
                    new String[]{String.valueOf(contactId),
                            ContactTypes.phoneTypeLabel(type)});
        }
    }
}
