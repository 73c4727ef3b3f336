/*
 * Base for end-icon modes: subclasses receive the TextInputLayout through the constructor and must
 * implement clear() to remove what they added.
 */
package textfield;

import com.google.android.material.textfield.TextInputLayout;

/**
 * An end-icon mode of a Material TextInputLayout: the layout it decorates and how the mode takes
 * its icon back off.
 */
public abstract class EndIconDelegate {
    protected final TextInputLayout textInputLayout;

    protected EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void clear();
}
