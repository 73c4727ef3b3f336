/*
 * Suspend block that updates a contact together with its emails and phone numbers, and returns the
 * updated Contact, or null if no contact row has the id. invoke copies every captured value and
 * the completion into a fresh instance, stores the database there and runs the body at once,
 * without suspending. The body writes address, function and name to contacts first, then saves two
 * emails and five numbers through ContactStore, each tagged by a numeric type. It builds the
 * result from the values it was given rather than reading them back.
 */
package app.claim;

import android.content.ContentValues;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ContactDatabase$update$2", f = "ContactDatabase.kt", l = {}, m = "invokeSuspend")
public final class UpdateContactContinuation extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super Contact>, Object> {

    public SQLiteDatabase database;

    // Every captured value is final and copied by invoke into each per-call instance; only
    // database is set afterwards.
    public final long contactId;
    public final ContactStore contactDatabase;
    public final String mainEmail;
    public final String secondaryEmail;
    public final String homePhone;
    public final String workPhone;
    public final String mobilePhone;
    public final String fax;
    public final String otherPhone;
    public final String name;
    public final String address;
    public final String function;

    public UpdateContactContinuation(
        long contactId,
        ContactStore contactDatabase,
        String mainEmail,
        String secondaryEmail,
        String homePhone,
        String workPhone,
        String mobilePhone,
        String fax,
        String otherPhone,
        String name,
        String address,
        String function,
        kotlin.coroutines.Continuation<? super UpdateContactContinuation> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.contactId = contactId;
        this.contactDatabase = contactDatabase;
        this.mainEmail = mainEmail;
        this.secondaryEmail = secondaryEmail;
        this.homePhone = homePhone;
        this.workPhone = workPhone;
        this.mobilePhone = mobilePhone;
        this.fax = fax;
        this.otherPhone = otherPhone;
        this.name = name;
        this.address = address;
        this.function = function;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super Contact> continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // Each call gets its own instance, so each call's database stays separate.
        UpdateContactContinuation update = new UpdateContactContinuation(
            this.contactId,
            this.contactDatabase,
            this.mainEmail,
            this.secondaryEmail,
            this.homePhone,
            this.workPhone,
            this.mobilePhone,
            this.fax,
            this.otherPhone,
            this.name,
            this.address,
            this.function,
            completion);
        update.database = database;
        return update.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SQLiteDatabase database = this.database;
        // Capacity 3 matches the three contact columns set below.
        ContentValues values = new ContentValues(3);
        String address = this.address;
        String function = this.function;
        String name = this.name;
        values.put("adress", address);
        values.put("function", function);
        values.put("name", name);
        // update returns the number of rows changed. Zero means no contact has this id, so the
        // method returns null before any email or number is saved for that id.
        if ((database.update("contacts", values, "id = ?", new String[]{String.valueOf(this.contactId)}) <= 0 ? 0 : 1) == 0)
            return null;
        // The type codes tie each value to its slot: emails use 1 for main and 2 for secondary;
        // numbers use 1 mobile, 2 home, 3 fax, 4 other and 5 work. They map back to the same
        // fields only if readers use the same codes.
        ContactStore.saveEmail(this.contactDatabase, this.contactId, 1, this.mainEmail, database);
        ContactStore.saveEmail(this.contactDatabase, this.contactId, 2, this.secondaryEmail, database);
        ContactStore.savePhone(this.contactDatabase, this.contactId, 2, this.homePhone, database);
        ContactStore.savePhone(this.contactDatabase, this.contactId, 5, this.workPhone, database);
        ContactStore.savePhone(this.contactDatabase, this.contactId, 1, this.mobilePhone, database);
        ContactStore.savePhone(this.contactDatabase, this.contactId, 3, this.fax, database);
        ContactStore.savePhone(this.contactDatabase, this.contactId, 4, this.otherPhone, database);
        // The argument order differs from the field order: function comes between workPhone and
        // mobilePhone.
        return new Contact(
            this.contactId,
            this.name,
            this.address,
            this.mainEmail,
            this.secondaryEmail,
            this.homePhone,
            this.workPhone,
            this.function,
            this.mobilePhone,
            this.fax,
            this.otherPhone);
    }
}
