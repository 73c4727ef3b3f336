package b4;

import androidx.fragment.app.FragmentTransaction;

import app.support.ClaimFormUtils;

/** The app's transaction helper the shrinker had merged under this name. */
public final class e_2
{
    /** Sets the sliding enter and exit animations. */
    public static void i(FragmentTransaction transaction)
    {
        ClaimFormUtils.setSlideAnimations(transaction);
    }
}
