package app.claim;

import java.util.Map;

public final class CustomPrefsFilter extends kotlin.jvm.internal.Lambda implements e5.l {

    public static final CustomPrefsFilter INSTANCE = new CustomPrefsFilter();

    public CustomPrefsFilter() {
        super(1);
    }

    @Override
    public final Object m(Object input) {
        Map.Entry entry = (Map.Entry) input;
        s1.a_2.e(entry, "$dstr$key$value");
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        s1.a_2.d(key, "key");
        return m5.i_2.r(key, "custom", false) && (value instanceof String);
    }
}
