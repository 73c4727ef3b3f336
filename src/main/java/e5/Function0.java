package e5;

/** Kotlin's Function0 under another name. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R>
{
}
