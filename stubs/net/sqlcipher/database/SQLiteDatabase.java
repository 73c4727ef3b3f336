// Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher): SQLCipher's native library
// does not load under Robolectric. It hands on to android.database.sqlite.SQLiteDatabase and does NOT encrypt:
// the passphrase given to SQLiteOpenHelper is taken and not used.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.Cursor;
import net.sqlcipher.CursorWrapper;

import java.io.Closeable;

public class SQLiteDatabase implements Closeable {
    /** SQLCipher's cursor factory type; the stand-in makes plain cursors only, so null is the one value. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    /**
     * SQLCipher's own constructors open a file with a passphrase; this one only wraps an already
     * open Android database.
     */
    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** SQLCipher loads its native library here; the stand-in has none to load. */
    public static synchronized void loadLibs(Context context) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {
        return new CursorWrapper(database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public void close() {
        database.close();
    }
}
