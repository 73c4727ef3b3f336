/*
 * Binds text form fields, single-line or multi-line, to an EditText row. bindFormField lets the
 * base class bind first and detaches the old watcher. It then brings max lines, hint, length
 * filter, text and input type in line with the field's TextKind, touching each view property only
 * when it differs. In COMPLEX interactivity it makes the input editable and registers a new
 * BoundTextWatcher for this field; otherwise it disables the input and leaves no watcher.
 * requestFocusIfNeeded focuses the input and moves the cursor to the end.
 */
package app.claim;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.types.AttributeTypes;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class FormFieldTextAdapter extends BaseFormFieldAdapter {
    @Override
    public void bindItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        // Both untyped overrides cast and route to the typed bindFormField below; an item of
        // another type fails there with a ClassCastException.
        bindFormField((StringValueField) obj, (FormFieldViewHolder) viewHolder);
    }

    @Override
    public void bindFormField(FormField formField, BaseFormFieldAdapter.FormViewHolder viewHolder) {
        bindFormField((StringValueField) formField, (FormFieldViewHolder) viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // The holder expects this layout to contain the warning, title and value views that
        // FormFieldViewHolder looks up.
        View inflate = getLayoutInflater().inflate(R.layout.form_field_text, viewGroup, false);
        return new FormFieldViewHolder(inflate);
    }

    @Override
    public void requestFocusIfNeeded(FormField formField, BaseFormFieldAdapter.FormViewHolder viewHolder) {
        StringValueField stringValueField = (StringValueField) formField;
        FormFieldViewHolder formFieldViewHolder = (FormFieldViewHolder) viewHolder;
        // When the input already has focus, nothing changes, so the cursor the user placed is not
        // moved.
        if (!formFieldViewHolder.inputView.hasFocus()) {
            formFieldViewHolder.inputView.requestFocus();
            EditText editText = formFieldViewHolder.inputView;
            // Places the cursor after the last character; for a 7-character text the selection
            // becomes 7.
            editText.setSelection(editText.getText().length());
        }
    }

    public void bindFormField(StringValueField field, FormFieldViewHolder holder) {
        super.bindFormField(field, holder);
        holder.titleView.setText(field.definition.label);
        // The old watcher belongs to the field this recycled holder showed before. It is removed
        // before any text is set, so the setText below does not write into that field. The new
        // watcher is only attached near the end.
        holder.setWatcher(null);
        // compareTo holds the wanted max lines here: Integer.MAX_VALUE for multiline, 1 otherwise.
        // Later the variable is reused for the keyboard class.
        int compareTo = ((FormSchema.FormField.FieldKind.TextKind) field.definition.kind).multiline ? Integer.MAX_VALUE : 1;
        EditText editText = holder.inputView;
        if (compareTo != editText.getMaxLines()) {
            editText.setMaxLines(((FormSchema.FormField.FieldKind.TextKind) field.definition.kind).multiline ? Integer.MAX_VALUE : 1);
        }
        // Required fields get the "please fill" hint, and optional ones the "no value" hint.
        String hintText = getResources().getString(field.definition.required ? R.string.hint_please_fill : R.string.hint_no_value);
        CharSequence hint = holder.inputView.getHint();
        String currentHint = hint == null ? null : hint.toString();
        // A missing hint compares as an empty string, so the first bind always sets the hint.
        if (currentHint == null) {
            currentHint = "";
        }
        if (!Intrinsics.areEqual(hintText, currentHint)) {
            holder.inputView.setHint(hintText);
        }
        // The length filters are replaced before the text is set, so a filter left from the field this
        // holder showed before cannot cut the new text.
        Number maxLength = ((FormSchema.FormField.FieldKind.TextKind) field.definition.kind).maxLength;
        InputFilter.LengthFilter[] filters = null;
        // Without maxLength the array ends up empty, and setting it removes any length limit left
        // from an earlier field.
        if (maxLength != null) {
            filters = new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength.intValue())};
        }
        if (filters == null) {
            filters = new InputFilter.LengthFilter[0];
        }
        if (!Arrays.equals(filters, holder.inputView.getFilters())) {
            holder.inputView.setFilters(filters);
        }
        String text = field.label;
        if (text == null) {
            text = "";
        }
        EditText input = holder.inputView;
        // Text is not replaced while the input is focused, so an edit in progress keeps its
        // content and cursor. Identical text is skipped as well.
        if (!input.isFocused() && !Intrinsics.areEqual(text, holder.inputView.getText().toString())) {
            holder.inputView.setText(text);
        }
        // Capitalization flag
        int ordinal = AttributeTypes.ordinal(((FormSchema.FormField.FieldKind.TextKind) field.definition.kind).capitalization);
        // Ordinal 0 keeps CAP_CHARACTERS, 1 gives no capitalization flag, 2 gives CAP_SENTENCES
        // and 3 gives CAP_WORDS. Any other ordinal throws NoWhenBranchMatchedException.
        int capitalization = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        if (ordinal != 0) {
            if (ordinal == 1) {
                capitalization = 0;
            } else if (ordinal == 2) {
                capitalization = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            } else if (ordinal != 3) {
                throw new kotlin.NoWhenBranchMatchedException();
            } else {
                capitalization = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            }
        }
        // Keyboard class and variation
        switch (AttributeTypes.ordinal(((FormSchema.FormField.FieldKind.TextKind) field.definition.kind).keyboard)) {
            case 0:
                compareTo = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            case 1:
                compareTo = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case 2:
                compareTo = InputType.TYPE_CLASS_NUMBER;
                break;
            case 3:
                compareTo = InputType.TYPE_CLASS_PHONE;
                break;
            case 4:
                compareTo = InputType.TYPE_CLASS_TEXT;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        int multiLineFlag = ((FormSchema.FormField.FieldKind.TextKind) field.definition.kind).multiline ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0;
        int suggestionFlag = ((FormSchema.FormField.FieldKind.TextKind) field.definition.kind).autoCorrect ? InputType.TYPE_TEXT_FLAG_AUTO_CORRECT : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        // Example: CAP_WORDS 0x2000, TEXT class 0x1, AUTO_CORRECT 0x8000 and MULTI_LINE 0x20000
        // combine to 0x2A001. Without autoCorrect, NO_SUGGESTIONS 0x80000 is used instead.
        int inputType = capitalization | compareTo | suggestionFlag | multiLineFlag;
        if (inputType != holder.inputView.getInputType()) {
            holder.inputView.setInputType(inputType);
        }
        if (this.interactivity == Interactivity.COMPLEX) {
            if (!holder.inputView.isClickable()) {
                holder.inputView.setClickable(true);
            }
            if (!holder.inputView.isEnabled()) {
                holder.inputView.setEnabled(true);
            }
            if (!holder.inputView.isFocusable()) {
                holder.inputView.setFocusable(true);
            }
            if (!holder.inputView.isFocusableInTouchMode()) {
                holder.inputView.setFocusableInTouchMode(true);
            }
            if (!holder.inputView.isLongClickable()) {
                holder.inputView.setLongClickable(true);
            }
            // The focus listener is tied to the holder, not the field, so one listener per holder
            // is enough and it is kept across binds.
            if (holder.inputView.getOnFocusChangeListener() == null) {
                holder.inputView.setOnFocusChangeListener(new FocusHighlightListener(holder));
            }
            // The watcher is bound to this field. From here on, typing in the input reaches this
            // field.
            holder.setWatcher(new BoundTextWatcher(this, field));
        } else {
            // In this read-only branch the watcher stays null from the start of the method, so no
            // edits are passed back.
            holder.inputView.setClickable(false);
            holder.inputView.setEnabled(false);
            holder.inputView.setFocusable(false);
            holder.inputView.setFocusableInTouchMode(false);
            holder.inputView.setLongClickable(false);
            holder.inputView.setOnFocusChangeListener(null);
        }
        // The warning shows only when the field is required and its label is null.
        holder.warningIcon.setVisibility((!field.definition.required || field.label != null) ? View.GONE : View.VISIBLE);
    }

    public FormFieldTextAdapter(Context context, BaseFormFieldAdapter.FormItemDelegate delegate, int interactivity) {
        super(context, delegate, interactivity);
    }

    public static final class FormFieldViewHolder extends BaseFormFieldAdapter.FormViewHolder {

        public final ImageView warningIcon;

        public final TextView titleView;

        public final EditText inputView;

        /**
         * The watcher that is currently registered on inputView, or null; setWatcher keeps this
         * field and the registration in step.
         */
        public TextWatcher watcher;

        // Replaces the text watcher registered on the input view.
        public final void setWatcher(BoundTextWatcher textWatcher) {
            // The previous watcher is removed before the new one is added, so at most one watcher
            // registered through this method is ever active on the input.
            Object previous = this.watcher;
            this.watcher = textWatcher;
            TextWatcher previousWatcher = (TextWatcher) previous;
            if (previousWatcher != null) {
                this.inputView.removeTextChangedListener(previousWatcher);
            }
            if (textWatcher != null) {
                this.inputView.addTextChangedListener(textWatcher);
            }
        }

        public FormFieldViewHolder(View view) {
            // The base holder receives the row layout and the left image. The three views below
            // must exist, or checkNotNull throws.
            super(view, (LinearLayout) view.findViewById(R.id.lyt_form_field), (ImageView) view.findViewById(R.id.img_left));
            View findViewById = view.findViewById(R.id.img_warning_sign);
            Intrinsics.checkNotNull(findViewById);
            this.warningIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(android.R.id.title);
            Intrinsics.checkNotNull(findViewById2);
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_value);
            Intrinsics.checkNotNull(findViewById3);
            this.inputView = (EditText) findViewById3;
        }
    }
}
