/*
 * Abstract base for screens that show an editable form as a RecyclerView of field rows. The view
 * model is created lazily from two LiveData sources whose collectors receive this fragment, and a
 * change to either the schema or the saved values rebuilds the whole list through updateList. Row
 * adapters report edits, taps and long presses back here as their item delegate; these write
 * values into the view model or add and remove table rows, keeping the entry id list and the child
 * row list aligned by index. focusItem scrolls to a field and, once its row is laid out, taps it.
 */
package app.claim;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import adapter.ClaimsSection;
import adapter.ClaimsSectionAdapter;
import kotlin.collections.CollectionsKt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import widgetlabs.amv.service.R;

public abstract class FormFragment extends ScopedFragment implements BaseFormFieldAdapter.FormItemDelegate<FormField<?>> {

	/**
	 * Resolved on the first getViewModel call; the factory passes the saved state handle to the
	 * initializer below.
	 */
	public final ViewModelLazy viewModelLazy;

	public RecyclerView recyclerView;

	public ClaimsSectionAdapter adapter;
	/**
	 * Added to the root view's tree observer in onViewCreated and removed again in onDestroyView.
	 */
	public FocusRetentionListener focusListener;

	public FormFragment() {
		final Function1<SavedStateHandle, FormViewModel> initializer = new Function1<SavedStateHandle, FormViewModel>
				() {

			@Override
			public final FormViewModel invoke(SavedStateHandle saveStateHandle) {
				Intrinsics.checkNotNullParameter(saveStateHandle, "saveStateHandle");
				// Both sources use a 5000 ms timeout, so their collectors keep running for five
				// seconds after the last observer leaves before being cancelled, which lets a
				// quick view recreation reuse them.
				return new FormViewModel(saveStateHandle, CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new
						FormModelCollector(FormFragment.this, null)),
						CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new FormModelMapCollector(
								FormFragment.this, null)));
			}
		};
		this.viewModelLazy = AppHelper.createViewModelLazy(this, Reflection
				.getOrCreateKotlinClass(FormViewModel.class), new
				ViewModelStoreProducer(new FragmentOwnerProducer(this)),
				new FragmentViewModelFactory(this, initializer));
	}

	public abstract Object loadForm(Continuation<? super FormSchema> arg1);

	public abstract Object loadValues(Continuation<? super Entity> arg1);

	/**
	 * Copied into every rebuilt section together with focusedView; onDestroyView clears it and
	 * rebuilds only if it was set.
	 */
	public View previousView;

	public View focusedView;

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		Context context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// Each row model class is registered with its own row adapter, and every one of them gets
		// this fragment as its delegate for edits and taps.
		ClaimsSectionAdapter adapter = new ClaimsSectionAdapter();
		adapter.setBoundaryRule(new SectionBoundaryRule());
		adapter.register(SelectFieldModel.class, new SelectFieldDelegate
				(context, this, 2));
		adapter.register(DateValueField.class, new
				DateTimeFieldAdapter(context, this, 2));
		adapter.register(HeaderFieldModel.class, new HeaderFieldAdapter(context, this));
		adapter.register(FormFieldTableModel.class, new FormFieldTableAdapter(
				context, this, 2));
		adapter.register(StringValueField.class, new
				FormFieldTextAdapter(context, this, 2));
		adapter.register(YesNoFieldModel.class, new YesNoFieldDelegate
				(context, this, 2));
		this.adapter = adapter;
		this.focusListener = new FocusRetentionListener(view);
		view.getViewTreeObserver().addOnGlobalFocusChangeListener(this.focusListener);
		// The list itself cannot take focus, so focus lands on the field views inside the rows
		// rather than on the RecyclerView.
		RecyclerView listView = view.findViewById(android.R.id.list);
		listView.setAdapter(this.adapter);
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		this.recyclerView = listView;
		LiveData schemaData = getViewModel().schema;
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		// Either stream arriving triggers a rebuild; updateList returns early until both values
		// are present, so the order in which they arrive does not matter.
		schemaData.observe(viewLifecycleOwner, new
				Observer() {
					@Override
					public final void onChanged(Object o) {
						FormSchema formSchema = (FormSchema) o;
						updateList();
					}
				});
		LiveData savedStateData = getViewModel().savedState;
		LifecycleOwner savedStateOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(savedStateOwner, "viewLifecycleOwner");
		savedStateData.observe(savedStateOwner, new
				Observer() {

					@Override
					public final void onChanged(Object o) {
						Entity entity = (Entity) o;
						updateList();
					}
				});
	}

	public final FormViewModel getViewModel() {
		return (FormViewModel) this.viewModelLazy.getValue();
	}

	/**
	 * Linear search for the row whose field key and table entry id both match; passing a null
	 * entryId matches rows whose entryId is also null. Returns null once the view is destroyed
	 * (adapter cleared) or when no row matches.
	 */
	public final Integer findItemPosition(String fieldKey, FormTableEntryId
			entryId) {
		ClaimsSectionAdapter adapter = this.adapter;
		if (adapter == null) {
			return null;
		}
		List items = adapter.items;
		if (items == null) {
			return null;
		}
		for (int index = 0; index <
				items.size(); index++) {
			Object item = items.get(index);
			int found = 0;
			if (item instanceof FormField && Intrinsics.areEqual(((FormField<?>) item).definition.key, fieldKey) && Intrinsics.areEqual(((FormField<?>) item).entryId, entryId)) {
				found = 1;
			}
			if (found != 0) {
				return Integer.valueOf(index);
			}
		}
		return null;
	}

	/**
	 * Works in two passes: with smoothScroll it only scrolls, and the scroller calls back with
	 * false when it stops; without it, the row is tapped if its view holder is bound and its
	 * adapter is a form field adapter. Returns quietly when detached, after the view is destroyed,
	 * or when the field is not in the list.
	 */
	public final void focusItem(final String fieldKey, final FormTableEntryId
			entryId, boolean smoothScroll) {
		if (getActivity() == null) {
			return;
		} else {
			final FragmentActivity activity = requireActivity();
			Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			if (this.adapter == null) {
				return;
			}
			final RecyclerView listView = this.recyclerView;
			if (listView == null) {
				return;
			}
			final RecyclerView.LayoutManager manager =
					listView.getLayoutManager();
			// A list without a layout manager throws here instead of silently doing nothing.
			Intrinsics.checkNotNull(manager);
			final Integer position = findItemPosition(fieldKey, entryId);
			if (position == null) {
				return;
			} else {
				if (smoothScroll) {
					// The window's not-touchable flag is set, so touches are ignored while the list
					// scrolls. The scroller clears the flag when it stops, then calls back here
					// with smoothScroll false.
					activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					Context context = getContext();
					ScrollToFieldScroller scroller = new ScrollToFieldScroller(position.intValue(), activity, this, fieldKey, entryId, context);
					manager.startSmoothScroll(scroller);
				} else {
					// Null when the row is not currently laid out, for example when called with
					// false while the field is off screen; nothing is tapped then.
					RecyclerView.ViewHolder viewHolder = listView.findViewHolderForAdapterPosition(position.intValue());
					BaseFormFieldAdapter.FormViewHolder holder;
					if ((viewHolder instanceof BaseFormFieldAdapter.FormViewHolder)) {
						holder = (BaseFormFieldAdapter.FormViewHolder) viewHolder;
					} else {
						holder = null;
					}
					if (holder == null) {
						return;
					} else {
						adapter.ItemAdapter delegate = this.adapter.delegates.get(this.adapter.getItemViewType(position.intValue()));
						adapter.ItemAdapter formAdapter = delegate instanceof BaseFormFieldAdapter ? (BaseFormFieldAdapter) delegate : null;
						if ((formAdapter == null ? 0 : 1) == 0) {
							return;
						} else {
							// Performs a programmatic tap, so the row's own click handling runs as
							// if the user had touched it.
							holder.itemView.callOnClick();
						}
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the entire list from the current schema, saved values and table entry ids; if any
	 * of them is missing or the view is gone, it does nothing. The fields become a single section
	 * that also carries the focused and previous views, handed to the adapter together with the
	 * list.
	 */
	public final void updateList() {
		FormSchema schema = getViewModel().schema.getValue();
		if (schema == null) {
			return;
		}
		Entity entity = (Entity) getViewModel().savedState.getValue();
		if (entity == null) {
			return;
		}
		ClaimsSectionAdapter adapter = this.adapter;
		if (adapter == null) {
			return;
		}
		RecyclerView listView = this.recyclerView;
		if (listView == null) {
			return;
		}
		Map<String, List<FormTableEntryId>> tables = getViewModel().tableEntries.getValue();
		if (tables == null) {
			return;
		}
		View past = this.previousView;
		ArrayList fields = FormField.Factory.buildFields(
				schema, entity, false, tables, null);
		View focus = this.focusedView;
		ClaimsSection section = new ClaimsSection();
		section.focusedView = focus;
		section.previousView = past;
		section.items = fields;
		adapter.setSections(CollectionsKt.listOf(section), listView);
	}

	/**
	 * The same view skips the rebuild, so repeated focus events for one view cost nothing.
	 */
	public final void setFocusedView(View view) {
		if (view == this.focusedView) {
			return;
		}
		this.focusedView = view;
		updateList();
	}

	/**
	 * The schema must already be loaded or checkNotNull throws; values not yet loaded are
	 * validated as an empty map. When anything is missing, an alert names it and false is
	 * returned, so callers should stop on false.
	 */
	public final boolean validateRequiredFields() {
		FormSchema schema = getViewModel().schema.getValue();
		Intrinsics.checkNotNull(schema);
		Object entity = getViewModel().savedState.getValue();
		if (entity == null) {
			entity = EmptyValueMap.INSTANCE;
		}

		List missingFields = schema.validate((Entity) entity);
		if (!missingFields.isEmpty()) {
			Context context = requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// A limit of -1 means every missing name is listed; the truncation marker never
			// appears.
			String string = getString(R.string.tpl_missing_required_field_generic,
					CollectionsKt.joinToString(missingFields, ", ", "", "", -1, "...", null));
			builder.setMessage(string);
			DismissClickListener okClickListener = DismissClickListener.FOR_DOCUMENT;
			builder.setPositiveButton(android.R.string.ok, okClickListener);
			builder.show();
			return false;
		}
		return true;
	}

	@Override
	public void onDestroyView() {
		// Cleared first so that the updateList calls below return early instead of touching the
		// destroyed list; they then only reset the view fields.
		this.adapter = null;
		this.recyclerView = null;
		// The listener went to the window's observer when the view was attached.
		requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this.focusListener);
		this.setFocusedView(null);
		if (this.previousView != null) {
			this.previousView = null;
			this.updateList();
		}
		super.onDestroyView();
	}

	@Override
	public final void onItemChanged(BaseFormFieldAdapter<? extends FormField<?>, ?> adapter, FormField<?> formFieldItem, Object newValue) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(formFieldItem, "formFieldItem");
		// The target is identified by field key plus table entry id, so the same key in different
		// table rows is stored separately.
		this.getViewModel().setFieldValue(newValue, formFieldItem.definition.key, formFieldItem.entryId);
	}

	@Override
	public final void onItemClick(BaseFormFieldAdapter<? extends FormField<?>, ?> adapter, FormField<?> formFieldItem) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		// Only a tap on a table row does anything: it appends one empty child row and one new
		// entry id at the end of their lists, keeping index i of both on the same row. Example: a
		// table with two rows, ids [3, 4] and nextEntryId 4 becomes three rows with ids [3, 4, 5].
		if (formFieldItem instanceof FormFieldTableModel) {
			FormViewModel viewModel = getViewModel();
			String fieldKey = ((FormFieldTableModel) formFieldItem).definition.key;
			Intrinsics.checkNotNullParameter(fieldKey, "fieldKey");
			Map entries = viewModel.tableEntries.getValue();
			if (entries == null) {
				throw new IllegalStateException("Cannot add a table entry before initial values have been loaded");
			}
			Object values = viewModel.savedState.getValue();
			Intrinsics.checkNotNull(values);
			List<Entity> rows = ((Entity) values).getChildren(fieldKey);
			ArrayList newRows = new ArrayList(CollectionsKt.plus(rows == null ? EmptyList.INSTANCE : rows, EmptyValueMap.INSTANCE));
			// Pre-increment on a counter that only grows, so ids freed by deletions are never
			// handed out again by it.
			FormTableEntryId entryId = new FormTableEntryId(++viewModel.nextEntryId, fieldKey);
			List entryIds = (List) entries.get(fieldKey);
			ArrayList newEntryIds = new ArrayList(CollectionsKt.plus(entryIds == null ? EmptyList.INSTANCE : entryIds, entryId));
			MutableLiveData<Map<String, List<FormTableEntryId>>> tableEntries = viewModel.tableEntries;
			Map newEntries;
			// An empty map is replaced by a single-entry map, otherwise a copy keeps the other
			// tables' ids; the current map is never modified in place.
			if (entries.isEmpty()) {
				newEntries = Collections.singletonMap(fieldKey, newEntryIds);
				Intrinsics.checkNotNullExpressionValue(newEntries, "java.util.Collections.si\u2026(pair.first, pair.second)");
			} else {
				AbstractMap copy = new LinkedHashMap<>(entries);
				copy.put(fieldKey, newEntryIds);
				newEntries = copy;
			}
			tableEntries.setValue(newEntries);
			viewModel.updateTableValues(newRows, fieldKey);
		}
	}

	/**
	 * A long press on a table row deletes it. The entry id's position in its key's id list selects
	 * the child row at the same index, and both are removed together. A field without an entry id
	 * throws, and an id that is not in the list leaves everything unchanged. Example: with ids [3,
	 * 5, 7], a long press on id 5 removes index 1 from both lists, leaving ids [3, 7].
	 */
	@Override
	public final void onItemLongClick(BaseFormFieldAdapter<? extends FormField<?>, ?> adapter, FormField<?> formField) {
		FormTableEntryId id = formField.entryId;
		if (id == null) {
			throw new IllegalStateException("Required value was null.");
		} else {
			FormViewModel viewModel = this.getViewModel();
			Map entries = viewModel.tableEntries.getValue();
			if (entries == null) {
				throw new IllegalStateException("Cannot remove a table entry before initial values have been loaded");
			}
			List entryIds = (List) entries.get(id.fieldKey);
			ArrayList newEntryIds;
			if (entryIds == null) {
				newEntryIds = null;
			} else {
				newEntryIds = new ArrayList(entryIds);
			}
			if (newEntryIds != null) {
				int index = newEntryIds.indexOf(id);
				if (index >= 0) {
					Object values = viewModel.savedState.getValue();
					Intrinsics.checkNotNull(values);
					List<Entity> rows = ((Entity) values).getChildren(id.fieldKey);
					Intrinsics.checkNotNull(rows);
					ArrayList newRows = new ArrayList(rows);
					// Ids and rows must be the same length for the shared index to point at the
					// same row; any mismatch throws instead of deleting the wrong row.
					if (newEntryIds.size() != newRows.size()) {
						throw new IllegalStateException("Check failed.");
					}
					newEntryIds.remove(index);
					newRows.remove(index);
					MutableLiveData<Map<String, List<FormTableEntryId>>> tableEntries = viewModel.tableEntries;
					String fieldKey = id.fieldKey;
					Map newEntries;
					if (entries.isEmpty()) {
						newEntries = Collections.singletonMap(fieldKey, newEntryIds);
						Intrinsics.checkNotNullExpressionValue(newEntries, "java.util.Collections.si\u2026(pair.first, pair.second)");
					} else {
						AbstractMap copy = new LinkedHashMap<>(entries);
						copy.put(fieldKey, newEntryIds);
						newEntries = copy;
					}
					tableEntries.setValue(newEntries);
					viewModel.updateTableValues(newRows, id.fieldKey);
				}
			}
		}
	}
}
