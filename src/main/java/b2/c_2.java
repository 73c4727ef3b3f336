package b2;

/**
 * Parcel codec of Play services' binder proxies; the proxies only read a, which is never set.
 */
public final class c_2 {
    public static int a;

    private c_2() {
    }
}
