/*
 * Predicate over preference map entries. It returns true only for entries whose key starts with
 * "custom" (case-sensitive, since ignoreCase is false) and whose value is a String. It holds no
 * state, so one shared INSTANCE serves.
 */
package app.claim;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomPrefsFilter extends kotlin.jvm.internal.Lambda implements Function1 {

    public static final CustomPrefsFilter INSTANCE = new CustomPrefsFilter();

    public CustomPrefsFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        Map.Entry entry = (Map.Entry) input;
        Intrinsics.checkNotNullParameter(entry, "$dstr$key$value");
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        Intrinsics.checkNotNullExpressionValue(key, "key");
        // For example, key "customLabel" with value 5 yields false because the value is an
        // Integer.
        return StringsKt.startsWith(key, "custom", false) && (value instanceof String);
    }
}
