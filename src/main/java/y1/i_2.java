package y1;

/** The resume step of a map view's lifecycle helper. */
public final class i_2 {
    public final a_2 helper;

    public i_2(a_2 helper) {
        this.helper = helper;
    }

    void run(c_2 delegate) {
        delegate.onResume();
    }
}
