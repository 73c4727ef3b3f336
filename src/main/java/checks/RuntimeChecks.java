package checks;

import android.view.View;

import app.view.KeyboardUtils;
import app.view.ViewDetachUtils;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under a fourth name, with two view helpers merged into it. */
public final class RuntimeChecks
{
    public static boolean areEqual(Object first, Object second)
    {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value)
    {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression)
    {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName)
    {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String stringPlus(String text, Object value)
    {
        return Intrinsics.stringPlus(text, value);
    }

    public static void showKeyboard(View view)
    {
        KeyboardUtils.showKeyboard(view);
    }

    /** Takes the view out of its layout, so that it can be shown in the form's list. */
    public static void adjustView(View view)
    {
        ViewDetachUtils.detachFromParent(view);
    }
}
