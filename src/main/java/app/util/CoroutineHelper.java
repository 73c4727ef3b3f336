package app.util;

import android.content.res.Resources;

import java.util.List;

import app.view.ViewExtensionsKt;

/** Kotlin's listOf(element) under another holder's name, with the app's dpToPx merged in. */
public final class CoroutineHelper
{
    public static <T> List<T> singletonList(T element)
    {
        return b.c_2.t(element);
    }

    public static int dpToPx(Resources resources, float dp)
    {
        return ViewExtensionsKt.dpToPx(resources, dp);
    }
}
