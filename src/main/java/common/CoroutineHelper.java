package common;

/** The same holder as b.CoroutineHelper under another name. */
public final class CoroutineHelper extends b.CoroutineHelper
{
}
