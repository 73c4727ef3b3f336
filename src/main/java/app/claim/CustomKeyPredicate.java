/*
 * Predicate over a key/value Pair, shared through the single instance, that accepts an entry only
 * when its key starts with the lowercase text custom and its value is not null.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomKeyPredicate extends kotlin.jvm.internal.Lambda implements Function1 {

	public static final CustomKeyPredicate instance = new CustomKeyPredicate();

	public CustomKeyPredicate() {
		super(1);
	}

	public Object invoke(Object obj) {
		kotlin.Pair pair = (kotlin.Pair) obj;
		Intrinsics.checkNotNullParameter(pair, "$dstr$key$value");
		String key = (String) pair.getFirst();
		String value = (String) pair.getSecond();
		// The match is case-sensitive: (customColor, red) passes, while (CustomColor, red) and
		// (customColor, null) do not.
		return StringsKt.startsWith(key, "custom", false) && value != null;
	}

}
