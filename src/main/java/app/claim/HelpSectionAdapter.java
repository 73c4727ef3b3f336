/*
 * Shows help sections as list rows, each with a section icon, an info icon, a section title and a
 * formatted phone number. onCreateViewHolder inflates item_help_section, and the view holder looks
 * up its four views by Android ids. bindItem casts the generic item and holder and hands them to
 * bind, which picks every resource from the ordinal that AttributeTypes gives for the item's
 * section. Row and info-icon clicks go to click listener objects built with this adapter and the
 * item, and getDecoration supplies a divider inset by material_list_icon_text_left.
 */
package app.claim;

import adapter.ItemAdapter;
import adapter.ItemDecoration;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.types.AttributeTypes;

import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class HelpSectionAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {

	public final DividerDecoration itemDecoration;

	public final Listener listener;

	public static final class HelpSectionViewHolder extends RecyclerView.ViewHolder {

		public final ImageView infoIconView;

		public final ImageView iconView;

		public final TextView titleView;

		public final TextView subtitleView;

		/**
		 * Each lookup is checked, so a layout missing any of icon1, icon2, text1 or text2 fails
		 * when the holder is created rather than at bind time.
		 */
		public HelpSectionViewHolder(View view) {
			super(view);
			View viewById = view.findViewById(android.R.id.icon1);
			Intrinsics.checkNotNull(viewById);
			iconView = (ImageView) viewById;
			View viewById2 = view.findViewById(android.R.id.icon2);
			Intrinsics.checkNotNull(viewById2);
			infoIconView = (ImageView) viewById2;
			View viewById3 = view.findViewById(android.R.id.text2);
			Intrinsics.checkNotNull(viewById3);
			subtitleView = (TextView) viewById3;
			View viewById4 = view.findViewById(android.R.id.text1);
			Intrinsics.checkNotNull(viewById4);
			titleView = (TextView) viewById4;
		}
	}

	public interface Listener {

		void onInfoClick(HelpSectionAdapter adapter, HelpSectionItem item);

		void onItemClick(HelpSectionAdapter adapter, HelpSectionItem item);
	}

	public HelpSectionAdapter(androidx.fragment.app.FragmentActivity context, Listener delegate) {
		super(context);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		listener = delegate;
		Resources resources = context.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
		itemDecoration = new DividerDecoration(resources, (float) resources.getDimensionPixelSize(R.dimen.material_list_icon_text_left));
	}

	public final void bind(HelpSectionItem helpSectionItem, HelpSectionViewHolder helpSectionViewHolder) {
		Intrinsics.checkNotNullParameter(helpSectionItem, "item");
		Intrinsics.checkNotNullParameter(helpSectionViewHolder, "viewHolder");
		ImageView iconView = helpSectionViewHolder.iconView;
		// Ordinals 0 to 4 pick the car, phone plus, phone assistance, steering wheel and phone
		// case icons in that order; any other ordinal throws NoWhenBranchMatchedException.
		int typeIndex = AttributeTypes.ordinal(helpSectionItem.section);
		int iconRes;
		if (typeIndex != 0) {
			if (typeIndex != 1) {
				if (typeIndex != 2) {
					if (typeIndex != 3) {
						if (typeIndex == 4) {
							iconRes = R.drawable.ic_phone_case;
						} else {
							throw new kotlin.NoWhenBranchMatchedException();
						}
					} else {
						iconRes = R.drawable.ic_steeringwheel_22;
					}
				} else {
					iconRes = R.drawable.ic_phone_assistance;
				}
			} else {
				iconRes = R.drawable.ic_phone_plus;
			}
		} else {
			iconRes = R.drawable.ic_car;
		}
		iconView.setImageResource(iconRes);
		ImageView imageView = helpSectionViewHolder.infoIconView;
		int infoIconRes;
		// iconIndexes maps ordinal n to n plus 1. Case 2 is therefore reached only for ordinal 1,
		// the section titled help_section_emergency, which gets the language icon; every other
		// section gets the filled info icon.
		switch (IconTypeLookup.iconIndexes[AttributeTypes.ordinal(helpSectionItem.section)]) {
		case 2:
			infoIconRes = R.drawable.ic_language_black_24;
			break;
		default:
			infoIconRes = R.drawable.ic_info_filled;
			break;

		}

		imageView.setImageResource(infoIconRes);
		// Visibility is set on every bind because a recycled holder keeps whatever state it had
		// before.
		helpSectionViewHolder.infoIconView.setVisibility(View.VISIBLE);
		TextView textView = helpSectionViewHolder.titleView;

        int titleRes;
        // Titles follow the same ordinal order as the icons; ordinal 3, for example, pairs the
        // steering wheel icon with help_mobility_coverage.
        switch (AttributeTypes.ordinal(helpSectionItem.section))  {
            case 0:
                titleRes = R.string.help_car_coverage;
                break;
            case 1:
                titleRes = R.string.help_section_emergency;
                break;
            case 2:
                titleRes = R.string.help_home_coverage;
                break;
            case 3:
                titleRes = R.string.help_mobility_coverage;
                break;
            case 4:
                titleRes = R.string.help_travel_assistance;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        textView.setText(titleRes);


		TextView textView2 = helpSectionViewHolder.subtitleView;
		textView2.setText(PhoneNumberFormatter.format(helpSectionItem.number));
		// Listeners are replaced on each bind so that a recycled row reports the item it now
		// shows, not the one it showed before.
		helpSectionViewHolder.itemView.setOnClickListener(new SwitchingClickListener(this, helpSectionItem, 3));
		helpSectionViewHolder.infoIconView.setOnClickListener(new AdapterItemClickListener(this, helpSectionItem, 6));
	}

	public void bindItem(Object obj, RecyclerView.ViewHolder holder) {
		// Any other item or holder type fails here with a ClassCastException.
		bind((HelpSectionItem) obj, (HelpSectionViewHolder) holder);
	}

    /**
     * Holds the ordinal-to-case table used to choose the info icon.
     */
    public static final class IconTypeLookup {
        public static final int[] iconIndexes;

        static {
            // The array length comes from AttributeTypes.values(5). Five writes follow, so the
            // array needs at least five entries; any extra entries stay 0 and fall to the default
            // info icon.
            int[] buffer = new int[AttributeTypes.values(5).length];
            buffer[0] = 1;
            buffer[1] = 2;
            buffer[2] = 3;
            buffer[3] = 4;
            buffer[4] = 5;
            iconIndexes = buffer;
        }
    }

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// attachToRoot is false because RecyclerView attaches the row itself. The parent is still
		// passed so the layout's params are resolved against it.
		View inflate = getLayoutInflater().inflate(R.layout.item_help_section, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…p_section, parent, false)");
		return new HelpSectionViewHolder(inflate);
	}

	public ItemDecoration getDecoration() {
		return itemDecoration;
	}

}
