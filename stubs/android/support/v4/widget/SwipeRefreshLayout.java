// Stand-in for the support library's SwipeRefreshLayout: a frame that reports a refresh to its
// listener when the user pulls down at the top of its content, and shows a thin progress strip
// while refreshing.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private final ProgressBar progress;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setColorSchemeResources(int... colorResIds) {
        // Only the first colour is used, while the support layout cycles through all of them.
        if (colorResIds.length > 0) {
            progress.setIndeterminateTintList(getContext().getColorStateList(colorResIds[0]));
        }
    }

    public void setRefreshing(boolean refreshing) {
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return progress.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled() && !isRefreshing()
                && event.getY() - downY > getHeight() / 4f && !getChildAt(0).canScrollVertically(-1)) {
            // The refresh fires mid-drag once the pull passes a quarter of the height. The support
            // layout waits for the finger to lift.
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
        }
        return false;
    }
}
