/*
 * Resolves a postal code to a ServiceCenter through the fragment's component registry and passes
 * that center's phoneNumber to ToolbarUtils.dialNumber together with the same fragment.
 */
package lookup;

import androidx.fragment.app.Fragment;

import app.claim.ServiceCenter;
import app.util.ToolbarUtils;

/**
 * Finds the service center for a postal code and opens the dialer with its number.
 */
public final class PostalCodeLookup {

    /**
     * Nothing happens when no service center serves the postal code.
     */
    public static void start(int postalCode, Fragment fragment) {
        ServiceCenter center = ToolbarUtils.requireComponent(fragment).getServiceCenterRegistry().findCenter(postalCode);
        if (center != null) {
            ToolbarUtils.dialNumber(fragment, center.phoneNumber);
        }
    }
}
