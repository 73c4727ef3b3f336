/*
 * Describes a parcelable record of named attributes and named child lists, whose entries can be
 * read as text, a date, a flag or a raw value, and which can be copied, made mutable or exported
 * as JSON.
 */
package app.claim;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface Entity extends Parcelable {

	Entity copy();

	Map<String, Object> getAttributes();

	List<Entity> getChildren(String name);

	Date getDate(String name);

	Boolean hasFlag(String flagName);

	ParcelableValueMap mutableCopy();

	String getText(String name);

	String toJson();

	boolean isNotEmpty();

	Object getValue(String name);
}
