package helpers;

/** Kotlin's ResultKt.throwOnFailure under another holder's name. */
public final class CoroutineHelper
{
    public static void throwOnFailure(Object result)
    {
        b.c_2.A(result);
    }
}
