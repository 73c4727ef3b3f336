package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's Sequence.map. */
public final class MapSequence<T, R> implements Sequence<R>
{
    private final Sequence<R> sequence;

    public MapSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transform)
    {
        this.sequence = SequencesKt.map((Sequence<T>) source, transform);
    }

    @Override
    public Iterator<R> iterator()
    {
        return sequence.iterator();
    }
}
