package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's Sequence.filter. */
public final class FilterSequence<T> implements Sequence<T>
{
    private final Sequence<T> sequence;

    public FilterSequence(Sequence<? extends T> source, Function1<? super T, Boolean> predicate)
    {
        this.sequence = SequencesKt.filter((Sequence<T>) source, predicate);
    }

    @Override
    public Iterator<T> iterator()
    {
        return sequence.iterator();
    }
}
