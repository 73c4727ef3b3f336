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

/**
 * Runs one contact insert against the database given to invoke. The contact row is written first,
 * then one child row for each non-null value, and the built Contact is returned.
 */
@DebugMetadata(c = "app.ContactDatabase$create$2", f = "ContactDatabase.kt", l = {}, m = "invokeSuspend")
public final class ContactInserter extends SuspendLambda implements Function3<CoroutineScope, SQLiteDatabase, Continuation<? super Contact>, Object> {
    public final String $adress;
    public final String $email;
    public final String $emergencyEmail;
    public final String $emergencyLandLine;
    public final String $fax;
    public final String $function;
    public final String $landLine;
    public final String $mobileNumber;
    public final String $name;
    public final String $workEmail;
    // Database for the current run. invoke sets it on a fresh copy before invokeSuspend reads it.
    public SQLiteDatabase L$0;
    public final ContactStore this$0;

    public ContactInserter(String $email, String $mobileNumber, String $landLine, String $fax, String $workEmail, String $emergencyEmail, String $emergencyLandLine, String $name, String $adress, String $function, ContactStore this$0, Continuation<? super ContactInserter> continuation) {
        super(3, (Continuation) continuation);
        this.$email = $email;
        this.$mobileNumber = $mobileNumber;
        this.$landLine = $landLine;
        this.$fax = $fax;
        this.$workEmail = $workEmail;
        this.$emergencyEmail = $emergencyEmail;
        this.$emergencyLandLine = $emergencyLandLine;
        this.$name = $name;
        this.$adress = $adress;
        this.$function = $function;
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SQLiteDatabase db = this.L$0;
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("adress", this.$adress);
        contentValues.put("function", this.$function);
        contentValues.put("name", this.$name);
        // The contact row must exist first because every child row below is keyed by its id.
        long contactsId = db.insert("contacts", null, contentValues);
        boolean saved = false;
        // Only a positive row id counts as saved. A failed insert returns -1 and throws here
        // before any child row is written.
        if (contactsId > 0) {
            saved = true;
        }
        if (!saved) {
            throw new IllegalStateException("Cannot save contact".toString());
        }
        // A null value skips its row, but an empty string is still inserted. Each call passes its
        // own type code along with the shared contact id.
        String email = this.$email;
        if (email != null) {
            KotlinHelpers.checkResult(ContactStore.insertEmail(contactsId, 1, email, db));
        }
        String mobileNumber = this.$mobileNumber;
        if (mobileNumber != null) {
            KotlinHelpers.checkResult(ContactStore.insertEmail(contactsId, 2, mobileNumber, db));
        }
        String landLine = this.$landLine;
        if (landLine != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 2, landLine, db));
        }
        String fax = this.$fax;
        if (fax != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 5, fax, db));
        }
        String workEmail = this.$workEmail;
        if (workEmail != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 1, workEmail, db));
        }
        String emergencyEmail = this.$emergencyEmail;
        if (emergencyEmail != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 3, emergencyEmail, db));
        }
        String emergencyLandLine = this.$emergencyLandLine;
        if (emergencyLandLine != null) {
            KotlinHelpers.checkResult(ContactStore.insertPhone(contactsId, 4, emergencyLandLine, db));
        }
        // The result is built from the input values, not read back from the table. Contact's
        // parameter order differs from this class's constructor, so keep positions in step when
        // adding a field.
        return new Contact(contactsId, this.$name, this.$adress, this.$email, this.$mobileNumber, this.$landLine, this.$fax, this.$function, this.$workEmail, this.$emergencyEmail, this.$emergencyLandLine);
    }

    @Override
    public final Object invoke(CoroutineScope scope, SQLiteDatabase database, Continuation<? super Contact> continuation) {
        // Each call works on its own copy, so one instance can be invoked repeatedly without
        // sharing the database field.
        ContactInserter contactInserter = new ContactInserter(this.$email, this.$mobileNumber, this.$landLine, this.$fax, this.$workEmail, this.$emergencyEmail, this.$emergencyLandLine, this.$name, this.$adress, this.$function, this.this$0, (Continuation) continuation);
        contactInserter.L$0 = database;
        // The body has no suspension point, so the Contact comes back directly from this call.
        return contactInserter.invokeSuspend(Unit.INSTANCE);
    }
}
