/*
 * Inserts one contact and its optional email and phone entries into an SQLCipher database, then
 * returns a Contact built from the same inputs. It is a coroutine lambda over (scope, database).
 * invoke copies the captured values into a new instance, hands it the database and runs
 * invokeSuspend at once, and invokeSuspend has no suspension points. The contacts row is written
 * first because its row id keys every email and phone row written after it.
 */
package app.claim;

import android.content.ContentValues;

import kotlin.ResultKt;
import net.sqlcipher.database.SQLiteDatabase;

import app.support.KotlinHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.ContactDatabase$create$2", f = "ContactDatabase.kt", l = {}, m = "invokeSuspend")
public final class ContactInserter extends SuspendLambda implements Function3<CoroutineScope, SQLiteDatabase, Continuation<? super Contact>, Object> {
    public final String address;
    public final String emailAddressPersonal;
    public final String phoneNumberMobile;
    public final String phoneNumberWork;
    public final String faxNumberWork;
    public final String function;
    public final String faxNumberHome;
    public final String emailAddressWork;
    public final String name;
    public final String phoneNumberHome;
    // The constructor does not set this field, so it stays null until invoke assigns it just
    // before invokeSuspend reads it.
    public SQLiteDatabase database;
    public final ContactStore contactStore;

    public ContactInserter(String emailAddressPersonal, String emailAddressWork, String faxNumberHome, String faxNumberWork, String phoneNumberHome, String phoneNumberMobile, String phoneNumberWork, String name, String address, String function, ContactStore contactStore, Continuation<? super ContactInserter> continuation) {
        super(3, (Continuation) continuation);
        this.emailAddressPersonal = emailAddressPersonal;
        this.emailAddressWork = emailAddressWork;
        this.faxNumberHome = faxNumberHome;
        this.faxNumberWork = faxNumberWork;
        this.phoneNumberHome = phoneNumberHome;
        this.phoneNumberMobile = phoneNumberMobile;
        this.phoneNumberWork = phoneNumberWork;
        this.name = name;
        this.address = address;
        this.function = function;
        this.contactStore = contactStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the continuation was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        SQLiteDatabase db = this.database;
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("adress", this.address);
        contentValues.put("function", this.function);
        contentValues.put("name", this.name);
        // SQLiteDatabase.insert returns the new row id, or -1 on error. The check below also
        // rejects 0, and either case throws before any email or phone row is written.
        long contactsId = db.insert("contacts", null, contentValues);
        boolean saved = false;
        if (contactsId > 0) {
            saved = true;
        }
        if (!saved) {
            throw new IllegalStateException("Cannot save contact");
        }
        // Type codes as paired here: email 1 personal and 2 work; phone 1 home, 2 home fax, 3
        // mobile, 4 work and 5 work fax. Null fields are skipped, so a contact with only a mobile
        // number gets one phone row with type 3. Each insert result goes through
        // KotlinHelpers.checkResult.
        String emailAddressPersonal = this.emailAddressPersonal;
        if (emailAddressPersonal != null) {
            KotlinHelpers.checkResult(ContactStore.insertEmail(contactsId, 1, emailAddressPersonal, db));
        }
        String emailAddressWork = this.emailAddressWork;
        if (emailAddressWork != null) {
            KotlinHelpers.checkResult(ContactStore.insertEmail(contactsId, 2, emailAddressWork, db));
        }
        String faxNumberHome = this.faxNumberHome;
        if (faxNumberHome != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 2, faxNumberHome, db));
        }
        String faxNumberWork = this.faxNumberWork;
        if (faxNumberWork != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 5, faxNumberWork, db));
        }
        String phoneNumberHome = this.phoneNumberHome;
        if (phoneNumberHome != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 1, phoneNumberHome, db));
        }
        String phoneNumberMobile = this.phoneNumberMobile;
        if (phoneNumberMobile != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 3, phoneNumberMobile, db));
        }
        String phoneNumberWork = this.phoneNumberWork;
        if (phoneNumberWork != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 4, phoneNumberWork, db));
        }
        // The result is assembled from the inputs, not read back from the database. Contact's
        // argument order differs from this class's field order, so match positions with care when
        // adding a field.
        return new Contact(contactsId, this.name, this.address, this.emailAddressPersonal, this.emailAddressWork, this.faxNumberHome, this.faxNumberWork, this.function, this.phoneNumberHome, this.phoneNumberMobile, this.phoneNumberWork);
    }

    @Override
    public final Object invoke(CoroutineScope scope, SQLiteDatabase database, Continuation<? super Contact> continuation) {
        // A fresh instance per call leaves this one's database field untouched, so the same lambda
        // can be invoked again with another database.
        ContactInserter contactInserter = new ContactInserter(this.emailAddressPersonal, this.emailAddressWork, this.faxNumberHome, this.faxNumberWork, this.phoneNumberHome, this.phoneNumberMobile, this.phoneNumberWork, this.name, this.address, this.function, this.contactStore, (Continuation) continuation);
        contactInserter.database = database;
        return contactInserter.invokeSuspend(Unit.INSTANCE);
    }
}
