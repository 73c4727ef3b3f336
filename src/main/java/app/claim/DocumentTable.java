/*
 * Wraps the "documents" table of a sqlcipher database, and has a static helper that turns a cursor
 * of its rows into Document objects.
 */
package app.claim;

import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sqlcipher.Cursor;

public final class DocumentTable extends DatabaseTable {

  public DocumentTable(DocumentationDbHelper databaseHelper, String key) {
    // The table name, helper and key are handed to DatabaseTable.
    super("documents", databaseHelper, key);
    Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
  }

  /**
   * Consumes the cursor and closes it on success and on failure. A cursor with no rows yields an
   * empty list.
   */
  public static final List readDocuments(
      DocumentTable documentTable, Cursor cursor) {
    final int dateCreatedColumnIndex = cursor.getColumnIndex("date_created");
    final int dateRelatedColumnIndex = cursor.getColumnIndex("date_related");
    final int idColumnIndex = cursor.getColumnIndex("id");
    final int fileColumnIndex = cursor.getColumnIndex("file");
    final int titleColumnIndex = cursor.getColumnIndex("title");
    final List documents;
    try {
      if (!cursor.moveToFirst()) {
        documents = EmptyList.INSTANCE;
      } else {
        final ArrayList documentList = new ArrayList();
        do {
          final Date dateCreated = new Date(cursor.getLong(dateCreatedColumnIndex));
          final Long dateRelatedLong = cursor.getLong(dateRelatedColumnIndex);
          // Dates are stored as epoch milliseconds; a related date of 0 or less reads as "none"
          // and becomes null.
          final Date dateRelated = dateRelatedLong > 0 ? new Date(dateRelatedLong) : null;
          final long id = cursor.getLong(idColumnIndex);
          final File file = new File(cursor.getString(fileColumnIndex));
          final String title = cursor.getString(titleColumnIndex);
          // An empty title becomes null.
          final String titleString = title.length() == 0 ? null : title;
          documentList.add(new Document(dateCreated, dateRelated, file, id, titleString));
        } while (cursor.moveToNext());
        documents = documentList;
      }
    } catch (Throwable e) {
      // The exception is rethrown, and the cursor is closed with it, so any error raised while
      // closing is not lost.
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(cursor, e);
      }
    }
    CloseableKt.closeFinally(cursor, null);
    return documents;
  }
}
