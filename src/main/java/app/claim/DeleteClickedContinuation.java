package app.claim;

/**
 * Keeps the state of deleteClicked across its two suspension points.
 */
@y4.e_2(c = "app.ClaimFragment", f = "ClaimFragment.kt", l = {39, 57}, m = "deleteClicked")
public final class DeleteClickedContinuation extends y4.c_2 {
    public ClaimFragment fragment;
    public Claim item;
    public int label;
    public final ClaimFragment owner;
    public Object result;

    public DeleteClickedContinuation(ClaimFragment claimFragment, w4.d_2<? super DeleteClickedContinuation> continuation) {
        super((w4.d_2) continuation);
        this.owner = claimFragment;
    }

    @Override
    public final Object g(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so deleteClicked continues from
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ClaimFragment.deleteClicked(this.owner, this);
    }
}
