/*
 * One click handler serves two buttons on the contacts screen, and the mode given at construction
 * picks the action: mode 0 starts contact picking on the owning fragment, and any other mode opens
 * an email to the legal address from the string resources.
 */
package app.claim;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class LegalClickListener 
implements View.OnClickListener {
    
    
    // Fields
    //
    public final ContactsFragment owner;
    public final int mode;
    
    
    // Construction
    //
    public LegalClickListener(ContactsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    
    // Inherited Methods
    //
    @Override
    public void onClick(View view) {
        // Only 0 is special, so 1, 2 or a negative mode all take the email branch.
        switch (mode) {
            case 0: {
                ContactsFragment contactsFragment = owner;
                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                contactsFragment.pickContact();
                break;
            }
            default: {
                Fragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The address is read from the fragment's resources when the click happens, so the
                // fragment must be attached at that moment.
                String email = fragment.getString(R.string.amv_legal_email);
                Intrinsics.checkNotNullExpressionValue(email, "getString(R.string.amv_legal_email)");
                ToolbarUtils.sendEmail(fragment, email);
                break;
            }
        }
    }
    
    
}
