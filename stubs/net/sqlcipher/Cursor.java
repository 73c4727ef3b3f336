// Stand-in for SQLCipher's Cursor (net.zetetic:android-database-sqlcipher): SQLCipher's native library does not
// load under Robolectric. As in SQLCipher, an android.database.Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
