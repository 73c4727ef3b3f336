package app.claim;

import androidx.fragment.app.Fragment;

/**
 * Operations claim fragments call on their host. getClaimViewModel takes the
 * ScopedFragment that asks for the claim's view model.
 */
public interface ClaimHost {
	abstract ClaimFormAutofill createAutofill(ClaimSectionFragment sectionFragment);
	abstract void updateSectionValues(ClaimSectionFragment sectionFragment, Entity entity);
	abstract void showPhotosPage(ClaimSubmissionFragment submissionFragment);
	abstract ClaimViewModel getClaimViewModel(ScopedFragment scopedFragment);
	abstract void showNextPage(ScopedFragment scopedFragment);
	abstract void focusField(Fragment fragment, InsuranceRequest.Item section, String fieldKey, FormTableEntryId entryId);
}
