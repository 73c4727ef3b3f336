/*
 * Coroutine body that reads every row of a database table into a list of update records, newest
 * first. invoke makes a fresh copy holding the given database and runs invokeSuspend directly, so
 * the query runs on whatever context the caller supplies. Each row's save time, id and file path
 * become one record. The cursor is closed on all three exits: after a normal read, when the table
 * has no rows, and when reading throws.
 */
package app.claim;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import net.sqlcipher.database.SQLiteDatabase;

@DebugMetadata(f="YoungAndHomeUpdateTable.kt", l={}, m="invokeSuspend", c="app.YoungAndHomeUpdateTable$fetchAll$2")
public final class FetchAllUpdatesContinuation extends SuspendLambda implements Function3<CoroutineScope, SQLiteDatabase,
		Continuation<? super List<? extends YoungAndHomeUpdate>>,Object> {

	public SQLiteDatabase database;

	public final DatabaseTable table;

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// No selection arguments, so all rows are read; descending save_date puts the most
		// recently saved update at index 0.
		Cursor queryResult = this.database.query(this.table.name, null, null, null, null, null, "save_date DESC");
		Intrinsics.checkNotNullExpressionValue(queryResult, "database.query(\n\t\t\t\tname\u2026ateSavedColumn DESC\"\n\t\t\t)");
		int savedIx=queryResult.getColumnIndex("save_date");
		int idIx = queryResult.getColumnIndex("id");
		int fileIx=queryResult.getColumnIndex("file");
		Object emptyResult;
		readRows: {
			ArrayList updates;
			try {
				// An empty result gives the shared empty list instead of allocating an ArrayList.
				if (!queryResult.moveToFirst()) {
					emptyResult = EmptyList.INSTANCE;
					break readRows;
				}
				updates = new ArrayList<>();
				do {
					Date date = new Date(queryResult.getLong(savedIx));
					long id = queryResult.getLong(idIx);
					File file = new File(queryResult.getString(fileIx));
					updates.add(new YoungAndHomeUpdate(date, file, id));
				} while (queryResult.moveToNext());
			} catch (Throwable th) {
				// Rethrows the original error while closeFinally closes the cursor and attaches
				// any close failure to it as a suppressed exception.
				try {
					throw th;
				} finally {
					CloseableKt.closeFinally(queryResult, th);
				}
			}
			CloseableKt.closeFinally(queryResult, null);
			return updates;
		}
		CloseableKt.closeFinally(queryResult, null);
		return emptyResult;
	}

	public FetchAllUpdatesContinuation(DatabaseTable table,
			Continuation<? super FetchAllUpdatesContinuation> continuation) {
		super(3, (Continuation) continuation);
		this.table = table;
	}

	@Override
	public final Object invoke(CoroutineScope coroutineScope, SQLiteDatabase database,
			Continuation<? super List<? extends YoungAndHomeUpdate>> continuation) {
		// A new instance per call keeps the database field from being shared between overlapping
		// invocations.
		FetchAllUpdatesContinuation fetchAllUpdatesContinuation = new FetchAllUpdatesContinuation(this.table, (Continuation) continuation);
		fetchAllUpdatesContinuation.database = database;
		return fetchAllUpdatesContinuation.invokeSuspend(Unit.INSTANCE);
	}
}
