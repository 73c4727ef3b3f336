package b;

import android.content.res.Resources;

import java.util.List;

import app.view.ViewExtensionsKt;

/** Statics of Kotlin's ResultKt and CollectionsKt under another name, with the app's dpToPx merged in. */
public class CoroutineHelper
{
    public static void throwOnFailure(Object result)
    {
        b.c_2.A(result);
    }

    public static void throwIndexOverflow()
    {
        b.c_2.z();
    }

    public static <T> List<T> listOf(T element)
    {
        return b.c_2.t(element);
    }

    public static List listOf(Object... elements)
    {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static int dpToPx(Resources resources, float dp)
    {
        return ViewExtensionsKt.dpToPx(resources, dp);
    }
}
