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

/**
 * Binds StringValueField items to text-entry rows. Each view property is set only when it differs,
 * so rebinding a recycled holder does minimal work.
 */
public final class FormFieldTextAdapter extends BaseFormFieldAdapter {
    @Override
    public void bindItem(Object obj, RecyclerView.ViewHolder viewHolder) {
        bindFormField((StringValueField) obj, (FormFieldViewHolder) viewHolder);
    }

    @Override
    public void bindFormField(FormField formField, BaseFormFieldAdapter.FormViewHolder viewHolder) {
        bindFormField((StringValueField) formField, (FormFieldViewHolder) viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        View inflate = getLayoutInflater().inflate(R.layout.form_field_text, viewGroup, false);
        return new FormFieldViewHolder(inflate);
    }

    @Override
    public void requestFocusIfNeeded(FormField formField, BaseFormFieldAdapter.FormViewHolder viewHolder) {
        StringValueField stringValueField = (StringValueField) formField;
        FormFieldViewHolder formFieldViewHolder = (FormFieldViewHolder) viewHolder;
        // Focus is requested only when missing, and the caret is placed after the existing text.
        if (!formFieldViewHolder.inputView.hasFocus()) {
            formFieldViewHolder.inputView.requestFocus();
            EditText editText = formFieldViewHolder.inputView;
            editText.setSelection(editText.getText().length());
        }
    }

    public void bindFormField(StringValueField stringValueField, FormFieldViewHolder formFieldViewHolder) {
        StringValueField stringValueField2 = stringValueField;
        FormFieldViewHolder formFieldViewHolder2 = formFieldViewHolder;
        super.bindFormField(stringValueField2, formFieldViewHolder2);
        formFieldViewHolder2.titleView.setText(stringValueField2.definition.label);
        // Detaches the previous watcher before setText below, so programmatic changes are not
        // reported into the field this holder showed before.
        formFieldViewHolder2.setWatcher(null);
        // Multiline fields get unlimited lines, all others exactly one.
        int compareTo = ((FormSchema.FormField.FieldKind.TextKind) stringValueField2.definition.kind).multiline ? Integer.MAX_VALUE : 1;
        EditText editText = formFieldViewHolder2.inputView;
        if (compareTo != editText.getMaxLines()) {
            editText.setMaxLines(((FormSchema.FormField.FieldKind.TextKind) stringValueField2.definition.kind).multiline ? Integer.MAX_VALUE : 1);
        }
        String string = getResources().getString(stringValueField2.definition.required ? R.string.hint_please_fill : R.string.hint_no_value);
        CharSequence hint = formFieldViewHolder2.inputView.getHint();
        String charSequence = hint == null ? null : hint.toString();
        if (charSequence == null) {
            charSequence = "";
        }
        // A null hint compares as "", and the hint is replaced only when the text differs.
        if (!Intrinsics.areEqual(string, charSequence)) {
            formFieldViewHolder2.inputView.setHint(string);
        }
        // The length filters are replaced before the text is set, so a filter left from the field this
        // holder showed before cannot cut the new text.
        Number number = ((FormSchema.FormField.FieldKind.TextKind) stringValueField2.definition.kind).maxLength;
        InputFilter.LengthFilter[] lengthFilterArr = null;
        if (number != null) {
            // A maxLength becomes a single LengthFilter. Without one, the empty array clears any
            // filter left from a previous bind.
            lengthFilterArr = new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(number.intValue())};
        }
        if (lengthFilterArr == null) {
            lengthFilterArr = new InputFilter.LengthFilter[0];
        }
        if (!Arrays.equals(lengthFilterArr, formFieldViewHolder2.inputView.getFilters())) {
            formFieldViewHolder2.inputView.setFilters(lengthFilterArr);
        }
        String str = stringValueField2.label;
        if (str == null) {
            str = "";
        }
        EditText editText2 = formFieldViewHolder2.inputView;
        // A focused field is never overwritten, so the user's typing and cursor survive a rebind.
        if (!editText2.isFocused() && !Intrinsics.areEqual(str, formFieldViewHolder2.inputView.getText().toString())) {
            formFieldViewHolder2.inputView.setText(str);
        }
        // Capitalization flag
        int ordinal = AttributeTypes.ordinal(((FormSchema.FormField.FieldKind.TextKind) stringValueField2.definition.kind).capitalization);
        // Default is InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS (4096) for ordinal 0. Ordinal 1 means
        // no caps, 2 sentences, 3 words, and anything else throws.
        int i = 4096;
        if (ordinal != 0) {
            if (ordinal == 1) {
                i = 0;
            } else if (ordinal == 2) {
                i = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            } else if (ordinal != 3) {
                throw new kotlin.NoWhenBranchMatchedException();
            } else {
                i = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            }
        }
        // Keyboard class and variation
        switch (AttributeTypes.ordinal(((FormSchema.FormField.FieldKind.TextKind) stringValueField2.definition.kind).keyboard)) {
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
        // 131072 is InputType.TYPE_TEXT_FLAG_MULTI_LINE.
        int i2 = ((FormSchema.FormField.FieldKind.TextKind) stringValueField2.definition.kind).multiline ? 131072 : 0;
        // With autocorrect off the keyboard is told to show no suggestions at all.
        int i3 = ((FormSchema.FormField.FieldKind.TextKind) stringValueField2.definition.kind).autoCorrect ? InputType.TYPE_TEXT_FLAG_AUTO_CORRECT : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        // For example, sentence caps (16384), text class (1) and no suggestions (524288) combine
        // to 540673.
        int i4 = i | compareTo | i3 | i2;
        if (i4 != formFieldViewHolder2.inputView.getInputType()) {
            formFieldViewHolder2.inputView.setInputType(i4);
        }
        // Only interactivity 2 makes the field editable and attaches a watcher. Any other value
        // disables all input and leaves no watcher.
        if (this.interactivity == Interactivity.COMPLEX) {
            if (!formFieldViewHolder2.inputView.isClickable()) {
                formFieldViewHolder2.inputView.setClickable(true);
            }
            if (!formFieldViewHolder2.inputView.isEnabled()) {
                formFieldViewHolder2.inputView.setEnabled(true);
            }
            if (!formFieldViewHolder2.inputView.isFocusable()) {
                formFieldViewHolder2.inputView.setFocusable(true);
            }
            if (!formFieldViewHolder2.inputView.isFocusableInTouchMode()) {
                formFieldViewHolder2.inputView.setFocusableInTouchMode(true);
            }
            if (!formFieldViewHolder2.inputView.isLongClickable()) {
                formFieldViewHolder2.inputView.setLongClickable(true);
            }
            // A focus listener is added only if none is set yet, so rebinds don't stack new ones.
            if (formFieldViewHolder2.inputView.getOnFocusChangeListener() == null) {
                formFieldViewHolder2.inputView.setOnFocusChangeListener(new FocusHighlightListener(formFieldViewHolder2));
            }
            // Attaches the watcher for this field, replacing the one removed at the start of
            // binding.
            formFieldViewHolder2.setWatcher(new BoundTextWatcher(this, stringValueField2));
        } else {
            formFieldViewHolder2.inputView.setClickable(false);
            formFieldViewHolder2.inputView.setEnabled(false);
            formFieldViewHolder2.inputView.setFocusable(false);
            formFieldViewHolder2.inputView.setFocusableInTouchMode(false);
            formFieldViewHolder2.inputView.setLongClickable(false);
            formFieldViewHolder2.inputView.setOnFocusChangeListener(null);
        }
        // The warning shows (0 = VISIBLE) only for a required field with a null value, otherwise 8
        // = GONE.
        formFieldViewHolder2.warningIcon.setVisibility((!stringValueField2.definition.required || stringValueField2.label != null) ? 8 : 0);
    }

    public FormFieldTextAdapter(Context context, BaseFormFieldAdapter.FormItemDelegate bVar, int i) {
        super(context, bVar, i);
    }

    public static final class FormFieldViewHolder extends BaseFormFieldAdapter.FormViewHolder {

        public final ImageView warningIcon;

        public final TextView titleView;

        public final EditText inputView;

        public TextWatcher watcherProperty;

        // Replaces the text watcher registered on the input view.
        public final void setWatcher(BoundTextWatcher textWatcher) {
            // At most one watcher stays attached. Passing null just removes the current one.
            Object previous = this.watcherProperty;
            this.watcherProperty = textWatcher;
            TextWatcher textWatcher3 = (TextWatcher) previous;
            if (textWatcher3 != null) {
                this.inputView.removeTextChangedListener(textWatcher3);
            }
            if (textWatcher != null) {
                this.inputView.addTextChangedListener(textWatcher);
            }
        }

        public FormFieldViewHolder(View view) {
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
