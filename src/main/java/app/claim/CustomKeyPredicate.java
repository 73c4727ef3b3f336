package app.claim;

public final class CustomKeyPredicate extends f5.h_2 implements e5.l {

	public static final CustomKeyPredicate instance = new CustomKeyPredicate();

	public CustomKeyPredicate() {
		super(1);
	}

	/**
	 * Accepts a pair only when its key passes the "custom" check and its value is not null.
	 */
	public Object m(Object obj) {
		t4.b_2 pair = (t4.b_2) obj;
		s1.a_2.e(pair, "$dstr$key$value");
		String key = (String) pair.h;
		String value = (String) pair.i;
		return m5.i_2.r(key, "custom", false) && value != null;
	}

}
