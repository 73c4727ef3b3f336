package g2;

/** Wraps a map listener (a_2.a_3) for a_2.Calls.q. */
public final class g_2 {
    public final a_2.a_3 listener;

    public g_2(a_2.a_3 listener) {
        this.listener = listener;
    }
}
