package b4;

import java.io.File;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Statics of Kotlin's MapsKt and FilesKt and of kotlinx.coroutines' builders under one shrunk name. */
public final class t
{
    /** mapCapacity */
    public static int l(int expectedSize)
    {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** getExtension */
    public static String h(File file)
    {
        return FilesKt.getExtension(file);
    }

    /** withContext */
    public static <T> Object w(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation)
    {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** launch; mask bit 1 means the default (empty) context. */
    public static Job k(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask)
    {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
