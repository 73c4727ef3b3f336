package app.claim;

public final class CustomKeyPredicate extends kotlin.jvm.internal.Lambda implements e5.l {

	public static final CustomKeyPredicate instance = new CustomKeyPredicate();

	public CustomKeyPredicate() {
		super(1);
	}

	/**
	 * Accepts a pair only when its key passes the "custom" check and its value is not null.
	 */
	public Object m(Object obj) {
		kotlin.Pair pair = (kotlin.Pair) obj;
		s1.a_2.e(pair, "$dstr$key$value");
		String key = (String) pair.getFirst();
		String value = (String) pair.getSecond();
		return m5.i_2.r(key, "custom", false) && value != null;
	}

}
