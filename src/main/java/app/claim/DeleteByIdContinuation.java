package app.claim;

import net.sqlcipher.database.SQLiteDatabase;

/* compiled from: PolicyNumberTable.kt */
@y4.e_2(c = "app.PolicyNumberTable$deleteById$2", f = "PolicyNumberTable.kt", l = {}, m = "invokeSuspend")
public final class DeleteByIdContinuation extends y4.h_2 implements e5.q_2<n5.y_2, SQLiteDatabase, w4.d_2<? super Boolean>, Object> {

	public SQLiteDatabase database;

	public final PolicyNumbersTable table;

	public final long id;

	// Returns true when at least one row was removed and false when no row matched the id.
	public final Object g(Object obj) {
		b.c_2.A(obj);
		SQLiteDatabase sQLiteDatabase = database;
		String str = table.name;
		// The id is a bound argument rather than part of the SQL text.
		return sQLiteDatabase.delete(str, "id = ?", new String[]{String.valueOf(id)}) > 0;
	}

	public DeleteByIdContinuation(PolicyNumbersTable policynumberstable, long j, w4.d_2<? super DeleteByIdContinuation> continuation) {
		super(3, (w4.d_2) continuation);
		table = policynumberstable;
		id = j;
	}

	// Each call builds a fresh instance bound to the given database and runs it at once.
	public final Object o(n5.y_2 obj, SQLiteDatabase obj2, Object obj3) {
		DeleteByIdContinuation deletebyidcontinuation = new DeleteByIdContinuation(table, id, (w4.d_2) obj3);
		deletebyidcontinuation.database = obj2;
		return deletebyidcontinuation.g(t4.f.a);
	}
}
