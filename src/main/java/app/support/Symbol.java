/*
 * A marker object whose identity counts and whose text is for debugging.
 */
package app.support;

/**
 * A named marker object, as kotlinx.coroutines' internal Symbol (whose class is not public API).
 */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // For example, Symbol("X") prints as "<X>".
        return "<" + symbol + ">";
    }
}
