/*
 * Gives suspend-style access to contacts from two sources, and every method moves its work onto
 * Dispatchers.getIO() with withContext. Reads from the app's ContactStore are wrapped in
 * ReadableDatabaseCoroutine. Delete, update and add are wrapped in WithWritableDatabaseCoroutine,
 * each around a lambda that does the store work. fetchAndroidContact instead runs
 * FetchAndroidContact, which looks up one contact id in the postal-address, email and phone tables
 * of the Android contacts provider and folds the rows into a ContactLookupResult.
 */
package app.claim;

import android.content.Context;

import app.AMVServiceApplication;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collection;

/**
 * Reads and writes contacts through the repository on Dispatchers.getIO(), and reads single contacts
 * from the Android contacts provider.
 */
public final class ContactManagerImpl {
  /**
   * Shared by every read and write lambda below, and passed both to the database wrapper and to
   * the inner lambda.
   */
  public final ContactStore repository;
  /**
   * Used only by FetchAndroidContact, to reach the content resolver.
   */
  public final Context context;

  public ContactManagerImpl(
      AMVServiceApplication.EnvironmentContextWrapper context, ContactStore repository) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.repository = repository;
  }

  /**
   * Runs on Dispatchers.getIO() inside a readable-database coroutine, so callers may suspend from the
   * main thread.
   */
  public final Object getAllContacts(Continuation<? super Collection<Contact>> continuation) {
    return BuildersKt.withContext(
        Dispatchers.getIO(),
        new ReadableDatabaseCoroutine(repository, new FetchAllContacts(repository, null), null),
        continuation);
  }

  /**
   * Looks up one stored contact by id through FetchContactContinuation, inside the
   * readable-database wrapper on the IO dispatcher.
   */
  public final Object getContact(long id, Continuation<? super Contact> continuation) {
    ContactStore repository = this.repository;
    return BuildersKt.withContext(
        Dispatchers.getIO(),
        new ReadableDatabaseCoroutine(repository, new FetchContactContinuation(repository, id, null), null),
        continuation);
  }

  /**
   * Completes with null when the uri has no last path segment, when the contact has no
   * postal-address row, or when that row has no formatted address.
   */
  public final Object fetchAndroidContact(
      Uri uri, Continuation<? super ContactLookupResult> continuation) {
    return BuildersKt.withContext(
        Dispatchers.getIO(), new FetchAndroidContact(uri, this, null), continuation);
  }

  /**
   * A coroutine body with no suspension points, so one invokeSuspend call runs all three provider
   * queries and returns the result directly.
   */
  public static final class FetchAndroidContact extends SuspendLambda
      implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final ContactManagerImpl contactManager;

    public FetchAndroidContact(
      Uri uri, ContactManagerImpl contactManager, Continuation<? super FetchAndroidContact> continuation) {
      // Arity 2 matches the Function2 shape (scope, continuation) that withContext calls.
      super(2, (Continuation) continuation);
      this.uri = uri;
      this.contactManager = contactManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      // Rethrows if the coroutine was resumed with a failure rather than a value.
      ResultKt.throwOnFailure(obj);
      // The uri's last segment serves as the contact id in all three queries; for example, a uri
      // ending in "/42" selects rows with contact_id 42.
      final String id = uri.getLastPathSegment();
      if (id == null) {
        return null;
      }
      final String formatted;
      String address;
      // try-with-resources closes the cursor on every path, including the early null returns
      // inside the block.
      try (
          Cursor addressCursor =
          contactManager.context.getContentResolver().query(
              ContactsContract.Data.CONTENT_URI,
              null,
              "contact_id = ? AND mimetype = ?",
              new String[]{
                  id,
                  "vnd.android.cursor.item/postal-address_v2"
              },
              null)) {
        // Without a postal address there is no result at all
        if (addressCursor == null || !addressCursor.moveToFirst()) {
          return null;
        }
        // Only the first postal-address row of the contact is read.
        formatted = addressCursor.getString(
            addressCursor.getColumnIndex(
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
        if (formatted == null) {
          return null;
        }

        final StringBuilder builder = new StringBuilder();
        String postcode =
            addressCursor.getString(
                addressCursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
        // Blank values become null, so the builder below only has to test for null.
        if (postcode == null || StringsKt.isBlank(postcode)) {
          postcode = null;
        }

        String street =
            addressCursor.getString(
                addressCursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredPostal.STREET));
        if (street == null || StringsKt.isBlank(street)) {
          street = null;
        }
        String city =
            addressCursor.getString(
                addressCursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.StructuredPostal.CITY));
        if (city == null || StringsKt.isBlank(city)) {
          city = null;
        }
        // "<street>, <postcode> <city>"
        if (street!=null) builder.append(street);
        // Example: street "Main 1", postcode "12345" and city "Town" give "Main 1, 12345 Town";
        // with no street the result is "12345 Town"; a postcode with no city is dropped.
        if (city!=null) {
          if (builder.length() > 0) builder.append(", ");
          if (postcode!=null) {
            builder.append(postcode);
            builder.append(" ");
          }
          builder.append(city);
        }
        address = builder.toString();
        // With neither street nor city the address is null, while the formatted address is still
        // returned.
        if (address.length()==0) {
          address = null;
        }
      }
      // The loop keeps the last non-blank email of each type; home and work are the only types
      // kept.
      String emailHome = null;
      String emailWork = null;
      try (Cursor emailCursor =
           contactManager.context.getContentResolver()
              .query(
                  ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                  null,
                  "contact_id = ?",
                  new String[] {id},
                  null)) {
        if (emailCursor!=null&&emailCursor.moveToFirst()) {
          // Column indexes are looked up once, before the loop.
          final int typeColumn = emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE);
          final int emailColumn = emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
          do {
            String email = emailCursor.getString(emailColumn);
            if (email == null || StringsKt.isBlank(email)) {
              email = null;
            }
            if (email!=null) {
              switch (emailCursor.getInt(typeColumn)) {
                case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                  emailWork = email;
                  break;

                case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                  emailHome = email;
                  break;
              }
            }
          } while (emailCursor.moveToNext());
        }
      }
      // Like the email loop, the last non-blank number of each type wins, and types other than
      // home, work and mobile are ignored.
      String phoneHome = null;
      String phoneWork = null;
      String phoneMobile = null;
      try (Cursor phoneCursor =
               contactManager.context
                  .getContentResolver()
                  .query(
                      ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                      null,
                      "contact_id = ?",
                      new String[] {id},
                      null)) {
        if (phoneCursor!=null&&phoneCursor.moveToFirst()) {
          final int typeColumn = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
          final int phoneColumn = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
          do {
            String phone = phoneCursor.getString(phoneColumn);
            if (phone == null || StringsKt.isBlank(phone)) {
              phone = null;
            }
            if (phone!=null) {
              switch (phoneCursor.getInt(typeColumn)) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                  phoneHome = phone;
                  break;

                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                  phoneWork = phone;
                  break;

                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                  phoneMobile = phone;
                  break;
              }
            }
          } while (phoneCursor.moveToNext());
        }
      }
      // Mobile is passed before work here, unlike the order the variables are declared in, so keep
      // this order in line with ContactLookupResult's constructor.
      return new ContactLookupResult(formatted, address, emailHome, emailWork, phoneHome, phoneMobile, phoneWork);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      // The coroutine machinery starts from a fresh instance that carries the same uri and
      // manager.
      return (Continuation<Unit>) (Continuation) new FetchAndroidContact(uri, contactManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      // The scope argument is only cast; the body runs at once with Unit as its resume value.
      return ((FetchAndroidContact) (Object) create((CoroutineScope) obj, (Continuation) obj2))
          .invokeSuspend(Unit.INSTANCE);
    }
  }

  /**
   * Runs ContactDeleteSuspendLambda for the id inside the writable-database wrapper on the IO
   * dispatcher, and completes with that lambda's Boolean.
   */
  public final Object deleteContact(
      long id,
      Continuation<? super Boolean> continuation) {
    ContactStore repository = this.repository;
    return BuildersKt.withContext(
        Dispatchers.getIO(),
        new WithWritableDatabaseCoroutine(
            repository, new ContactDeleteSuspendLambda(repository, id, null), null),
        continuation);
  }

  /**
   * UpdateContactContinuation takes id and repository first, then the emails, faxes and phones,
   * then name, address and function. That differs from this method's parameter order, so match
   * positions carefully when adding a field.
   */
  public final Object updateContact(
      long id,
      String name,
      String address,
      String emailAddressPersonal,
      String emailAddressWork,
      String faxNumberHome,
      String faxNumberWork,
      String function,
      String phoneNumberHome,
      String phoneNumberMobile,
      String phoneNumberWork,
      Continuation<? super Contact> continuation) {
    ContactStore repository = this.repository;
    return BuildersKt.withContext(
        Dispatchers.getIO(),
        new WithWritableDatabaseCoroutine(
            repository,
            new UpdateContactContinuation(
                id,
                repository,
                emailAddressPersonal,
                emailAddressWork,
                faxNumberHome,
                faxNumberWork,
                phoneNumberHome,
                phoneNumberMobile,
                phoneNumberWork,
                name,
                address,
                function,
                null),
            null),
        continuation);
  }

  /**
   * ContactInserter takes its fields in the same grouped order as the update, with the repository
   * last rather than first.
   */
  public final Object addContact(
      String name,
      String address,
      String emailAddressPersonal,
      String emailAddressWork,
      String faxNumberHome,
      String faxNumberWork,
      String function,
      String phoneNumberHome,
      String phoneNumberMobile,
      String phoneNumberWork,
      Continuation<? super Contact> continuation) {
    ContactStore repository = this.repository;
    return BuildersKt.withContext(
        Dispatchers.getIO(),
        new WithWritableDatabaseCoroutine(
            repository,
            new ContactInserter(
                emailAddressPersonal,
                emailAddressWork,
                faxNumberHome,
                faxNumberWork,
                phoneNumberHome,
                phoneNumberMobile,
                phoneNumberWork,
                name,
                address,
                function,
                repository,
                null),
            null),
        continuation);
  }
}
