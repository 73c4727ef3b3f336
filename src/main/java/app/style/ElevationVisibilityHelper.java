/*
 * A ConstraintHelper that can pass its own visibility and elevation on to the views it references.
 * Two flags, read from layout attributes in init, choose what is passed. When the helper is
 * attached under a ConstraintLayout, each referenced view found by id gets the helper's
 * visibility, and a positive helper elevation is added to its translationZ. Later changes to
 * elevation or visibility call applyLayoutFeatures.
 */
package app.style;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

import app.support.StyleableIds;

public abstract class ElevationVisibilityHelper extends ConstraintHelper
{
    public boolean propagateElevation;

    public boolean propagateVisibility;

    @Override
    public final void init(AttributeSet attrs)
    {
        super.init(attrs);
        // With no attributes both flags stay false, so onAttachedToWindow leaves the referenced
        // views alone.
        if(attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.constraintLayout);
            int count = a.getIndexCount();
            for(int i = 0; i < count; i++)
            {
                int attr = a.getIndex(i);
                // Indices are positions in StyleableIds.constraintLayout: index 6 turns on
                // visibility propagation and index 13 turns on elevation propagation; every other
                // index is ignored.
                if(attr == 6)
                {
                    propagateVisibility = true;
                }
                else if(attr == 13)
                {
                    propagateElevation = true;
                }
            }
            // The TypedArray goes back to the system pool and must not be read after this.
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Apply this helper's visibility and elevation to the views it references
        if(propagateVisibility || propagateElevation)
        {
            ViewParent parent = getParent();
            if(parent != null && parent instanceof ConstraintLayout)
            {
                ConstraintLayout container = (ConstraintLayout) parent;
                final int visibility = getVisibility();
                final float elevation = getElevation();
                // mCount and mIds come from ConstraintHelper and hold the ids this helper
                // references; ids with no matching view in the container are skipped.
                for(int i = 0; i < this.mCount; i++)
                {
                    final int id = mIds[i];
                    final View view = container.getViewById(id);
                    if(view != null)
                    {
                        if(propagateVisibility)
                        {
                            view.setVisibility(visibility);
                        }
                        // The elevation is added to the view's existing translationZ rather than
                        // replacing it, so a translationZ of 2 and an elevation of 4 give 6; zero
                        // or negative elevations change nothing.
                        if(propagateElevation && elevation > 0)
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation)
    {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    protected ElevationVisibilityHelper()
    {
        super(null);
    }
}
