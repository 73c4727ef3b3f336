package app.marker;

import kotlinx.coroutines.internal.Symbol;

/**
 * A kotlinx.coroutines marker constant the shrinker had merged into the app; the int is the
 * merged-class id the shrinker added and carries no meaning.
 */
public final class NamedMarker
{
    public final Symbol symbol;

    public NamedMarker(String name, int mergedClassId)
    {
        this.symbol = new Symbol(name);
    }

    @Override
    public String toString()
    {
        return symbol.toString();
    }
}
