package app.claim;

import android.content.DialogInterface;

/**
 * Shared instances. Kind 0 belongs to the document screen and any other value to the zip code
 * dialog. Both branches only dismiss.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener FOR_DOCUMENT = new DismissClickListener(0);
    public static final DismissClickListener FOR_ZIP_CODE = new DismissClickListener(1);
    /** The zip code dialog's instance under the name the dialog uses. */
    public static final DismissClickListener DISMISS = FOR_ZIP_CODE;
    public final int kind;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    public DismissClickListener(int kind) {
        this.kind = kind;
    }
}
