/*
 * Builds a Date from the picker's selected year, month and day by writing them into a Calendar
 * given at construction, and does this again on every invoke.
 */
package app.claim;

import android.widget.DatePicker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerDateProvider 
extends Lambda 
implements Function0 {
	
	// Fields
	//
	public final Calendar calendar;
	public final DatePicker datePicker;
	
	
	// Construction
	//
	public DatePickerDateProvider(Calendar calendar, DatePicker datePicker) {
		super(0);
		this.calendar = calendar;
		this.datePicker = datePicker;
	}
	
	
	// Inherited Methods
	//
	@Override
	public Object invoke() {
		// The given Calendar is changed in place and kept, so its hour, minute and second stay as
		// they were, and any other holder of the same Calendar sees the new date.
		Calendar calendar = this.calendar;
		DatePicker datePicker = this.datePicker;
		// Both sides count months from 0, so March passes through as 2 unchanged.
		calendar.set(Calendar.YEAR, datePicker.getYear());
		calendar.set(Calendar.MONTH, datePicker.getMonth());
		calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
		// getTime resolves the three pending field changes together, so the order of the set calls
		// does not matter.
		Date time = calendar.getTime();
		Intrinsics.checkNotNullExpressionValue(time, "calendar.apply {\n\t\t\t\tset\u2026ker.dayOfMonth)\n\t\t\t}.time");
		return time;
	}
	
	
}
