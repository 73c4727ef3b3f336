package app.claim;

@y4.e_2(c = "app.EditPolicyNumberFragment", f = "EditPolicyNumberFragment.kt", l = {147, 149}, m = "save")
public final class SaveEditPolicyContinuation extends y4.c_2 {

    public final EditPolicyNumberFragment fragment;

    public androidx.fragment.app.d_2 activity;

    public Object result;

    public int label;

    public SaveEditPolicyContinuation(EditPolicyNumberFragment fragment, w4.d_2<? super SaveEditPolicyContinuation> continuation) {
        super((w4.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping its other bits, before re-entering submitPolicy with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return EditPolicyNumberFragment.submitPolicy(this.fragment, this);
    }
}
