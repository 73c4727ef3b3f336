/*
 * Reads rows of the "policy_numbers" table into PolicyNumber objects, turning the stored policy
 * key into an InsuranceType through InsuranceTypeFactory.fromKey().
 */
package app.claim;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.Cursor;

public final class PolicyNumbersTable extends DatabaseTable {
	/**
	 * Consumes the cursor and always closes it, on success and on failure. Column indexes are
	 * looked up by name once, before the loop, and an empty cursor gives an empty list.
	 */
	public static final List readPolicyNumbers(PolicyNumbersTable table, Cursor cursor) {
		var idIndex = cursor.getColumnIndex("id");
		var noteIndex = cursor.getColumnIndex("note");
		var typeIdIndex = cursor.getColumnIndex("policy");
		var valueIndex = cursor.getColumnIndex("number");
		List list;
		try {
			if (!cursor.moveToFirst()) {
				list = CollectionsKt.emptyList();
			} else {
				list = new ArrayList();
				do {
					var id = cursor.getLong(idIndex);
					var note = cursor.getString(noteIndex);
					var policyNumber = cursor.getString(valueIndex);
					var type = cursor.getString(typeIdIndex);
					Intrinsics.checkNotNullExpressionValue(type, "getString(typeIdIndex)");
					// type and number must be non-null, or the null checks throw and the catch
					// closes the cursor before rethrowing; note may be null.
					var insuranceType = InsuranceType.InsuranceTypeFactory.fromKey(type);
					Intrinsics.checkNotNullExpressionValue(policyNumber, "getString(valueIndex)");
					list.add(new PolicyNumber(id, note, insuranceType, policyNumber));
				} while (cursor.moveToNext());
			}
		} catch (Throwable e) {
			// Close the cursor, keeping the original error
			CloseableKt.closeFinally(cursor, e);
			throw e;
		}
		CloseableKt.closeFinally(cursor, null);
		return list;
	}
	
	
	public PolicyNumbersTable(PolicyNumberDbHelper databaseHelper, String key) {
		super("policy_numbers", databaseHelper, key);
		Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
	}
}
