package app.collections;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** An iterable as a Kotlin sequence. */
public final class IterableSequence<T> implements Sequence<T>
{
    private final Sequence<T> sequence;

    public IterableSequence(Iterable<? extends T> iterable)
    {
        this.sequence = CollectionsKt.asSequence((Iterable<T>) iterable);
    }

    @Override
    public Iterator<T> iterator()
    {
        return sequence.iterator();
    }
}
