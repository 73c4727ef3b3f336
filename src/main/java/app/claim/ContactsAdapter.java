/*
 * Binds Contact items to RecyclerView rows through the ItemAdapter base class. Each row is
 * inflated from one layout, and its row click and remove button get click listeners built from
 * this adapter and the contact. The ContactListener given to the constructor is kept for those
 * callbacks. A DividerDecoration, indented by a dimension resource, is supplied as the list
 * decoration.
 */
package app.claim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDecoration;
import adapter.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

/**
 * A list adapter for service contacts.
 *
 */
public final class ContactsAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
	/**
	 * Created once in the constructor, so getDecoration() returns the same object on every call.
	 */
	public final DividerDecoration divider;
	public final ContactListener listener;

	@Override
	public final ItemDecoration getDecoration() {
		return divider;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false so that the RecyclerView, not the inflater, adds the row to
		// parent. Passing parent still lets the layout params of the row be resolved.
		View view = getLayoutInflater().inflate(R.layout.item_edit_service_contact, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026e_contact, parent, false)");
		return new ContactViewHolder(view);
	}

	@Override
	public final void bindItem(Object o, RecyclerView.ViewHolder viewHolder) {
		// Items must be Contact and holders ContactViewHolder, as made by onCreateViewHolder;
		// anything else throws ClassCastException.
		Contact contact = (Contact)o;
		ContactViewHolder holder = (ContactViewHolder)viewHolder;
		Intrinsics.checkNotNullParameter(holder, "viewHolder");
		// Listeners are rebuilt on every bind, so a recycled row's listeners carry the contact it
		// currently shows.
		holder.itemView.setOnClickListener(new AdapterItemClickListener(this, contact, 3));
		holder.removeButton.setOnClickListener(new ItemClickListener(this, contact, 4));
		holder.nameText.setText(contact.name);
		holder.functionText.setText(contact.function);
	}

	public ContactsAdapter(FragmentActivity _context, ContactsAdapter.ContactListener delegate) {
		super(_context);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.listener = delegate;
		// The divider inset is read from the material_list_icon_text_left dimension as a whole
		// pixel size.
		this.divider = new DividerDecoration(this.getResources(), this.getResources().getDimensionPixelSize(R.dimen.material_list_icon_text_left));
	}

	/**
	 * An interface for listener callbacks.
	 */
	public interface ContactListener {
		public abstract void contactDeletionClicked(ContactsAdapter adapter, Contact contact);
		public abstract void contactEditClicked(ContactsAdapter adapter, Contact contact);
	}

	/**
	 * This class defines item views for use with ContactsAdapter.
	 *
	 */
	public static final class ContactViewHolder extends RecyclerView.ViewHolder {
		public final ImageView removeButton;
		public final TextView functionText;
		public final TextView nameText;

		public ContactViewHolder(View view) {
			super(view);
			// Each lookup is null-checked before its cast, so a layout missing one of these ids
			// fails with an exception when the holder is built.
			View found = view.findViewById(R.id.btn_remove);
			Intrinsics.checkNotNull(found);
			this.removeButton = (ImageView)found;
			found = view.findViewById(R.id.txt_function);
			Intrinsics.checkNotNull(found);
			this.functionText = (TextView)found;
			found = view.findViewById(R.id.txt_name);
			Intrinsics.checkNotNull(found);
			this.nameText = (TextView)found;
		}
	}
}
