package s1;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.AMVServiceApplication;
import app.claim.ComponentProvider;
import app.claim.LatLng2;
import app.view.KeyboardUtils;
import app.view.ViewDetachUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its shrunk name, together with the app's own helpers the shrinker
 * merged into it.
 */
public final class a_2
{
    public static boolean a(Object first, Object second)
    {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value)
    {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression)
    {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName)
    {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String y(String text, Object value)
    {
        return Intrinsics.stringPlus(text, value);
    }

    public static void z(String propertyName)
    {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The location's coordinates. */
    public static LatLng2 A(Location location)
    {
        return new LatLng2(location.getLatitude(), location.getLongitude());
    }

    /**
     * Stores the location under the key as "provider:latitude,longitude", the form the parking
     * store reads back; a null location removes the key.
     */
    public static SharedPreferences.Editor v(SharedPreferences.Editor editor, String key, Location location)
    {
        if(location == null)
        {
            return editor.remove(key);
        }
        return editor.putString(key, location.getProvider() + ":" + location.getLatitude() + "," + location.getLongitude());
    }

    public static ComponentProvider m(Context context)
    {
        return AMVServiceApplication.EnvironmentLookup.requireEnvironment(context);
    }

    /** The id of the saved form the fragment was opened for. */
    public static long p(Bundle arguments)
    {
        if(arguments == null || !arguments.containsKey("saved_form"))
        {
            throw new IllegalStateException("missing argument saved_form");
        }
        return arguments.getLong("saved_form");
    }

    public static void j(View view)
    {
        ViewDetachUtils.detachFromParent(view);
    }

    public static void o(View view)
    {
        KeyboardUtils.hideKeyboard(view);
    }

    public static void x(TextView view)
    {
        KeyboardUtils.showKeyboard(view);
    }
}
