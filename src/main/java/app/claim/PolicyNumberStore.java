/*
 * Store facade over PolicyNumbersTable. Each method wraps a table coroutine object in
 * withReadableDatabase for queries or withWritableDatabase for changes, and passes the caller's
 * continuation through. The raw Object return is therefore either the typed result or a
 * suspension, so Kotlin callers see these as suspend functions. Each coroutine object gets the
 * table, its arguments and null as its own continuation.
 */
package app.claim;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The user's policy numbers, kept in the policy_numbers table. Every operation runs on
 * Dispatchers.IO through the table's database helpers.
 */
public final class PolicyNumberStore {
	public final PolicyNumbersTable table;

	public PolicyNumberStore(PolicyNumbersTable table) {
		// A null table fails here, at construction, rather than at the first query.
		Intrinsics.checkNotNullParameter(table, "table");
		this.table = table;
	}

	public final Object getAllEntries(Continuation<? super List<PolicyNumber>> continuation) {
		return table.withReadableDatabase((Function3) new PolicyNumberTableFetchAll(table, null), continuation);
	}

	/**
	 * Null when no row has the id.
	 */
	public final Object findById(long id, Continuation<? super PolicyNumber> continuation) {
		return table.withReadableDatabase((Function3) new PolicyNumberTableFetchOne(table, id, null), continuation);
	}

	/**
	 * Yields the new row id, or -1 when the row could not be inserted.
	 */
	public final Object insertEntry(InsuranceType type, String value, String note, Continuation<? super Long> continuation) {
		// The constructor takes note before type and value, unlike this method's parameter order.
		return table.withWritableDatabase((Function3) new PolicyNumberInsertCoroutine(table, note, type, value, null), continuation);
	}

	/**
	 * Yields true when a row with the id was changed.
	 */
	public final Object updateEntry(long id, InsuranceType type, String value, String note, Continuation<? super Boolean> continuation) {
		// The constructor order is id, note, type, value, which differs from this method's
		// parameters.
		return table.withWritableDatabase((Function3) new PolicyNumberUpdateCoroutine(table, id, note, type, value, null), continuation);
	}

	/**
	 * Yields true when a row with the id was removed.
	 */
	public final Object delete(long id, Continuation<? super Boolean> continuation) {
		return table.withWritableDatabase((Function3) new DeleteByIdContinuation(table, id, null), continuation);
	}
}
