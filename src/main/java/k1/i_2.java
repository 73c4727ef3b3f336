package k1;

/**
 * A named marker object, as kotlinx.coroutines' internal Symbol (whose class is not public API).
 * The int is the id R8 gave the class when it merged it; it carries nothing.
 */
public final class i_2 {
    public final String symbol;

    public i_2(String symbol, int mergedClassId) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
