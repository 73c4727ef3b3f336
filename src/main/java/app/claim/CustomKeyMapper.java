/*
 * Maps a (key, value) pair of strings to a new pair whose key loses a leading "custom"; the value
 * is kept. ("customName", v) becomes ("Name", v), and ("name", v) stays the same.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomKeyMapper extends kotlin.jvm.internal.Lambda implements Function1 {

	public static final CustomKeyMapper INSTANCE = new CustomKeyMapper();


	public CustomKeyMapper() {
		super(1);
	}


	@Override
	public final Object invoke(Object o) {
		kotlin.Pair pair = (kotlin.Pair) o;
		Intrinsics.checkNotNullParameter(pair, "$dstr$key$value");
		String key = (String) pair.getFirst();
		String value = (String) pair.getSecond();
		return new kotlin.Pair<>(StringsKt.removePrefix(key, "custom"), value);
	}


}
