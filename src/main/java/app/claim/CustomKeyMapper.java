package app.claim;

public final class CustomKeyMapper extends f5.h_2 implements e5.l {

	public static final CustomKeyMapper INSTANCE = new CustomKeyMapper();


	public CustomKeyMapper() {
		super(1);
	}


	@Override
	public final Object m(Object o) {
		// Only the key is rewritten together with "custom". The value is passed through unchanged.
		t4.b_2 pair = (t4.b_2) o;
		s1.a_2.e(pair, "$dstr$key$value");
		String key = (String) pair.h;
		String value = (String) pair.i;
		return new t4.b_2<>(m5.m_2.E(key, "custom"), value);
	}


}
