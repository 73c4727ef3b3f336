/*
 * Enables the dialog's submit button only while the input holds exactly five characters, checked
 * again on each edit; the before and after hooks do nothing.
 */
package app.claim;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CodeInputWatcher 
implements TextWatcher {
    
    
    // Fields
    //
    public final ZipCodeDialog dialog;
    
    
    // Construction
    //
    public CodeInputWatcher(ZipCodeDialog dialog) {
        this.dialog = dialog;
    }
    
    
    
    // Inherited Methods
    //
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        View submitButton = dialog.submitButton;
        // A submit button that is not set yet is skipped; "1234" disables it, "12345" enables it,
        // "123456" disables it again.
        if (submitButton != null) {
            submitButton.setEnabled(s.length() == 5);
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {}
    
    
}
