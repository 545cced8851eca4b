// Stand-in for the support library's LinearLayoutManager: it only carries the orientation that the
// RecyclerView stand-in lays its rows out in.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, LinearLayout.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so rows never run in reverse as the support manager's would.
        this.orientation = orientation;
    }

    @Override
    int orientation() {
        return orientation;
    }

    /** A setting the app turns on; the stand-in's rows need no such setting. */
    public void c() {
    }
}
