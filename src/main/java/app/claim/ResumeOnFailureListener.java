package app.claim;

public final class ResumeOnFailureListener implements l2.f {
    public final w4.d_2<Object> continuation;

    public ResumeOnFailureListener(w4.h_2 safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void c(Exception exc) {
        s1.a_2.e(exc, "it");
        this.continuation.i(b.c_2.g(exc));
    }
}
