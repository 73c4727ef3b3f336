/*
 * Shows a sent claim from a ClaimViewModel, which is created lazily for the saved-form id in the
 * fragment arguments. The claim's forms, values, form titles and photos are mapped into the
 * multi-form screen, with the photos as one section. onViewCreated takes the section's header and
 * empty placeholder out of the inflated layout so they can be reused as list rows, and registers a
 * ClaimPhotoAdapter for File rows. Tapping a photo opens a gallery of the claim's photos; removal
 * clicks are ignored.
 */
package app.claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import app.view.ViewDetachUtils;
import app.util.ToolbarUtils;
import app.support.FormsMapper;
import app.util.PhotoGalleryKt;
import app.util.AppHelper;
import adapter.ClaimsSection;
import app.style.FormSchemas;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import widgetlabs.amv.service.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class SentClaimFragment extends MultiFormFragment implements ClaimPhotoAdapter.Listener {
	public final androidx.lifecycle.ViewModelLazy viewModel;
	public View headerPhotosView;
	public View emptyPhotosView;

	public SentClaimFragment() {
		// Builds the view model on first use. It only null-checks the SavedStateHandle, reads the
		// saved-form id from the arguments, passes the main activity as environment and fixes the
		// type to sent.
		final class ClaimViewModelInitializer extends kotlin.jvm.internal.Lambda implements Function1 {
			public ClaimViewModelInitializer() {
				super(1);
			}

			@Override
			public final Object invoke(Object it) {
				Intrinsics.checkNotNullParameter((androidx.lifecycle.SavedStateHandle) it, "it");
				ComponentProvider componentProvider = SentClaimFragment.this.getMainActivity();
				long longArgument = requireSavedFormId(SentClaimFragment.this.getArguments());
				SavedForm.SavedFormType savedFormType = SavedForm.SavedFormType.sent;
				Intrinsics.checkNotNullParameter(componentProvider, "environment");
				return new ClaimViewModel(componentProvider, null, longArgument, savedFormType);
			}
		}
		final ClaimViewModelInitializer ctor = new ClaimViewModelInitializer();
		final FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
		FragmentViewModelFactory factoryProducer = new FragmentViewModelFactory(this, (Function1) ctor);
		
		// The lazy holder builds nothing yet. The arguments and the main activity are read on the
		// first getViewModel call.
		viewModel = AppHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClaimViewModel.class), new ViewModelStoreProducer(ownerProducer), factoryProducer);
	}

	public final ClaimViewModel getViewModel() {
		return (ClaimViewModel) this.viewModel.getValue();
	}

	@Override
	public final androidx.lifecycle.MediatorLiveData getValues() {
		return FormSchemas.mapLiveData(getViewModel().claimState, new FormsMapper());
	}

	@Override
	public final androidx.lifecycle.MediatorLiveData getForms() {
		return FormSchemas.mapLiveData(getViewModel().claimState, new FormSchemas());
	}

	@Override
	public final String getFormTitle(FormSchema formSchema) {
		Iterable<InsuranceRequest.Item> iterable;
		Intrinsics.checkNotNullParameter(formSchema, "form");
		// Returns null while no claim is loaded, when it has no form or items, or when no item
		// belongs to the schema. Items are matched by reference (==), and the first match wins.
		Claim claim = (Claim) getViewModel().claimState.getValue();
		if (claim == null) {
			return null;
		}
		InsuranceRequest insuranceRequest = claim.form;
		Object found = null;
		if (insuranceRequest == null || (iterable = insuranceRequest.items) == null) {
			return null;
		}
		Iterator<InsuranceRequest.Item> it = iterable.iterator();
		while (true) {
			if (it.hasNext()) {
				InsuranceRequest.Item next = it.next();
				if (next.form == formSchema) {
					found = next;
					break;
				}
			} else {
				break;
			}
		}
		InsuranceRequest.Item item = (InsuranceRequest.Item) found;
		if (item == null) {
			return null;
		}
		return item.label;
	}

	@Override
	public final ClaimsSection getSection() {
		Claim claim = (Claim) getViewModel().claimState.getValue();
		if (claim == null) {
			return null;
		}
		List<File> photos = claim.photos;

		// Without photos the placeholder view is shown instead
		List list = photos.isEmpty() ? CollectionsKt.listOf(emptyPhotosView) : photos;
		// The section has no title. Its header is the detached header view, and its rows are
		// either File objects or the single placeholder view.
		ClaimsSection section = new ClaimsSection();
		section.title = null;
		section.header = headerPhotosView;
		section.items = list;
		return section;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_sent_claim, container, false);
		Intrinsics.checkNotNull(view);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

		View headerPhotos = view.findViewById(R.id.header_photos);
		Intrinsics.checkNotNullExpressionValue(headerPhotos, "");
		// The header is detached from its parent so it can be placed into the list, since an
		// Android view can have only one parent.
		ViewDetachUtils.detachFromParent(headerPhotos);
		this.headerPhotosView = headerPhotos;

		View emptyPhotos = view.findViewById(R.id.empty_photos);
		Intrinsics.checkNotNullExpressionValue(emptyPhotos, "");
		// The placeholder is detached the same way, so getSection can show it as the only row when
		// there are no photos.
		ViewDetachUtils.detachFromParent(emptyPhotos);
		emptyPhotosView = emptyPhotos;

		ToolbarUtils.setToolbarTitle(this, R.string.ttl_claim);
		ClaimPhotoAdapter adapter = new ClaimPhotoAdapter(activity, this, true);
		// Rows of type File are bound by this adapter, which reports photo clicks back to this
		// fragment as its listener.
		registerViewType(Reflection.getOrCreateKotlinClass(File.class), adapter);
	}

	@Override
	public final void onPhotoClick(ClaimPhotoAdapter adapter, File photo) {
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		// The claim must be loaded by now. The gallery gets all of its photos together with the
		// tapped one.
		Object value = getViewModel().claimState.getValue();
		Intrinsics.checkNotNull(value);
		PhotoGalleryKt.showPhotoGallery(((Claim) value).photos, photo, false, activity);
	}

	@Override
	public final void onRemoveClick(ClaimPhotoAdapter adapter, File photo) {
	}

	/** The id of the saved form the fragment was opened for. */
	private static long requireSavedFormId(Bundle arguments) {
		// A missing bundle or key fails with IllegalStateException instead of falling back to
		// getLong's default of 0.
		if (arguments == null || !arguments.containsKey("saved_form")) {
			throw new IllegalStateException("missing argument saved_form");
		}
		return arguments.getLong("saved_form");
	}
}
