/*
 * Takes a (key, value) pair and yields true only when its String key has at least one character;
 * ("", v) gives false.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyKeyFilter extends kotlin.jvm.internal.Lambda implements Function1 {

	public static final NonEmptyKeyFilter INSTANCE = new NonEmptyKeyFilter();


	public NonEmptyKeyFilter() {
		super(1);
	}


	@Override
	public final Object invoke(Object o) {
		kotlin.Pair pair = (kotlin.Pair) o;
		Intrinsics.checkNotNullParameter(pair, "$dstr$key$_u24__u24");
		return ((String) pair.getFirst()).length() > 0;
	}


}
