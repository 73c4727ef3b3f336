/*
 * Forwards each newly selected pager page index to DocumentFragment.updateToolbar; the two scroll
 * callbacks are required by the interface and left empty.
 */
package app.claim;

import androidx.viewpager.widget.ViewPager;

public final class DocumentPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DocumentFragment fragment;

    /**
     * The fragment is held for as long as the pager keeps this listener.
     */
    public DocumentPageChangeListener(DocumentFragment documentFragment) {
        this.fragment = documentFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the toolbar in step with the selected page. Scroll progress and scroll-state changes
     * are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        this.fragment.updateToolbar(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
