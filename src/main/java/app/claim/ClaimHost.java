package app.claim;

import androidx.fragment.app.Fragment;

/**
 * Operations claim fragments call on their host. createController and releaseController both take
 * the ScopedFragment whose controller they concern.
 */
public interface ClaimHost {
	abstract ClaimFormAutofill buildAdapter(ClaimSectionFragment sectionFragment);
	abstract void bindView(ClaimSectionFragment sectionFragment, Entity entity);
	abstract void registerCallback(ClaimSubmissionFragment submissionFragment);
	abstract ClaimViewModel createController(ScopedFragment scopedFragment);
	abstract void showNextPage(ScopedFragment scopedFragment);
	abstract void attachFragment(Fragment fragment, InsuranceRequest.Item item, String string, FormTableEntryId formTableEntryId);
}
