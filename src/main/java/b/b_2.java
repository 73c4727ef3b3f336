package b;

import androidx.fragment.app.Fragment;

import app.util2.ToolbarUtils;

/** The app's fragment helpers the shrinker had merged under this name. */
public final class b_2
{
    /** Opens the dialer on the number. */
    public static void f(Fragment fragment, String number)
    {
        ToolbarUtils.dialNumber(fragment, number);
    }

    /** Shows the title in the fragment's toolbar. */
    public static void n(Fragment fragment, String title)
    {
        ToolbarUtils.setToolbarTitle(fragment, title);
    }
}
