/*
 * Robolectric tests of AppWidgetsGuideActivity. Picking a widget opens a four-step guide whose
 * "next" button advances the pages and whose last "OK got it" removes the guide while the activity
 * stays open. The first toolbar menu item opens an opacity screen whose seek bar previews the
 * value as image alpha and saves it to WidgetOpacityPrefs only when applied.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.ui.widgets.WidgetOpacityPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import weather.forecast.radar.meteo.weadile.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetGuideTest {
    private AppWidgetsGuideActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(AppWidgetsGuideActivity.class);
    }

    /**
     * Runs after each test as well as after clicks, so main-looper tasks left by a test finish
     * before teardown.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void guidePagesWithNextAndClosesOnOk() {
        // The first widget row opens the guide fragment.
        activity.rvAppWidgets.getChildAt(0).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager_widget_guide);
        TextView next = activity.findViewById(R.id.tv_next_guide);
        assertEquals(4, pager.getAdapter().getCount());
        TextView step = pager.getChildAt(0).findViewById(R.id.tv_step_description);
        assertEquals(activity.getString(R.string.lbl_guide_app_widgets_step_0), step.getText().toString());
        for (int page = 1; page < 4; page++) {
            assertEquals(activity.getString(R.string.lbl_next), next.getText().toString());
            click(R.id.ll_next_page);
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the button text changes, and one more click removes the guide fragment.
        assertEquals(activity.getString(R.string.lbl_ok_got_it), next.getText().toString());
        click(R.id.ll_next_page);
        assertEquals(null, activity.findViewById(R.id.pager_widget_guide));
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void opacityPreviewsAndAppliesTheValue() {
        activity.toolbar.getMenu().performIdentifierAction(activity.toolbar.getMenu().getItem(0).getItemId(), 0);
        idle();
        SeekBar bar = activity.findViewById(R.id.seek_bar_opacity);
        ImageView preview = activity.findViewById(R.id.iv_background_preview);
        // A stored opacity of 1 shows as progress 100; progress 40 previews at alpha 0.4 while the
        // stored value stays 1 until apply.
        assertEquals(100, bar.getProgress());
        bar.setProgress(40);
        assertEquals(0.4f, preview.getAlpha(), 0.001f);
        assertEquals(1f, WidgetOpacityPrefs.getOpacity(activity), 0.001f);
        click(R.id.btn_apply);
        assertEquals(0.4f, WidgetOpacityPrefs.getOpacity(activity), 0.001f);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.msg_set_opacity_successfully)));
    }
}
