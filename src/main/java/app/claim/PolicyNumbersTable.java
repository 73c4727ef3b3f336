package app.claim;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public final class PolicyNumbersTable extends DatabaseTable {
	/**
	 * Maps every row to a PolicyNumber and closes the cursor on both paths; note may be null,
	 * while type and number are checked.
	 */
	public static final List $readPolicyNumbers(PolicyNumbersTable $this, Cursor cursor) {
		// Indices are looked up once; the column "policy" holds the type and "number" holds the
		// value.
		var idIndex = cursor.getColumnIndex("id");
		var noteIndex = cursor.getColumnIndex("note");
		var typeIdIndex = cursor.getColumnIndex("policy");
		var valueIndex = cursor.getColumnIndex("number");
		List list;
		try {
			if (!cursor.moveToFirst()) {
				list = u4.l.h;
			} else {
				list = new ArrayList();
				do {
					var id = cursor.getLong(idIndex);
					var note = cursor.getString(noteIndex);
					var policyNumber = cursor.getString(valueIndex);
					var type = cursor.getString(typeIdIndex);
					s1.a_2.d(type, "getString(typeIdIndex)");
					var insuranceType = InsuranceType.InsuranceTypeFactory.fromKey(type);
					s1.a_2.d(policyNumber, "getString(valueIndex)");
					list.add(new PolicyNumber(id, note, insuranceType, policyNumber));
				} while (cursor.moveToNext());
			}
		} catch (Throwable e) {
			// Close the cursor, keeping the original error
			h3.g_2.c(cursor, e);
			throw e;
		}
		h3.g_2.c(cursor, null);
		return list;
	}
	
	
	public PolicyNumbersTable(PolicyNumberDbHelper databaseHelper, String basePath) {
		super("policy_numbers", databaseHelper, basePath);
		s1.a_2.e(databaseHelper, "databaseHelper");
	}
}
