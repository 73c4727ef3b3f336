package app.claim;

/* compiled from: DocumentsFragment.kt */
@y4.e_2(c = "app.DocumentsFragment", f = "DocumentsFragment.kt", l = {191}, m = "refreshContentList")
public final class RefreshDocumentsContinuation extends y4.c_2 {

	public int label;

	public PhotoDocumentFragment fragmentRef;

	public Object result;

	public final PhotoDocumentFragment fragment;

	public RefreshDocumentsContinuation(PhotoDocumentFragment photodocumentfragment, w4.d_2<? super RefreshDocumentsContinuation> continuation) {
		super((w4.d_2) continuation);
		fragment = photodocumentfragment;
	}

	// Setting the sign bit of label marks a resumption, so loadDocuments resumes instead of
	// restarting.
	public final Object g(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return PhotoDocumentFragment.loadDocuments(fragment,  this);
	}

}
