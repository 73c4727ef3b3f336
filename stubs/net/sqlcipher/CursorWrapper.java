// Stand-in for SQLCipher's CursorWrapper (net.zetetic:android-database-sqlcipher): SQLCipher's native library
// does not load under Robolectric. Wraps a cursor of android.database.sqlite.
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {
    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
