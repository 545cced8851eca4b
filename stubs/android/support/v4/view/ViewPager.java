// Stand-in for the support library's ViewPager: it keeps every page (a container per page, filled by
// the adapter) and shows the current one. No swiping; pages change through setCurrentItem.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final List<Object> pages = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        currentItem = 0;
        this.adapter = adapter;
        adapter.pager = this;
        if (isAttachedToWindow()) {
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    /** Adds the pages the adapter has and the pager does not hold yet. */
    private void populate() {
        if (adapter == null) return;
        for (int position = pages.size(); position < adapter.getCount(); position++) {
            FrameLayout container = new FrameLayout(getContext());
            container.setId(View.generateViewId());
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(adapter.instantiateItem(container, position));
        }
        showCurrent();
    }

    void dataSetChanged() {
        for (Object page : pages) {
            // The answer is ignored, so no page is ever removed. The support ViewPager drops pages
            // that return POSITION_NONE.
            adapter.getItemPosition(page);
        }
        if (isAttachedToWindow()) {
            populate();
        }
    }

    private void showCurrent() {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(index == currentItem ? VISIBLE : GONE);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An item outside 0..count-1 is ignored here, while the support ViewPager clamps it into
        // that range.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) return;
        currentItem = item;
        showCurrent();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
