/*
 * Lets subclasses supply their dialog through createDialog, called from onCreateDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the app's dialogs: subclasses build their dialog in createDialog.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public abstract Dialog createDialog();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // savedInstanceState is not passed on, so every dialog is built again from its own fields
        // and arguments.
        return createDialog();
    }
}
