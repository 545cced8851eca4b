// Stand-in for MaterialProgressBar (me.zhanghai.android.materialprogressbar), whose served aar needs
// the unserved support library: the platform ProgressBar.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {
    /**
     * The library's mpb_ attributes go unread here.
     */
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
