/*
 * Checks RadioSelectAdapter's two modes. With a dialog set, clicking a row reports its position to
 * the listener and dismisses the dialog. Without a dialog, the click moves the checked state. Each
 * test puts the adapter in a RecyclerView and clicks rows by their child index.
 */
package com.garbelix.weatherradarmaps.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weather.forecast.radar.meteo.weadile.R;

@RunWith(RobolectricTestRunner.class)
public class RadioSelectAdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Records the positions the listener receives, in the order it receives them.
     */
    private final List<Integer> chosen = new ArrayList<>();

    private RecyclerView list(RadioSelectAdapter adapter) {
        RecyclerView list = new RecyclerView(activity, null);
        list.setAdapter(adapter);
        return list;
    }

    private RadioButton radio(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.radio_button);
    }

    @Test
    public void withADialogAChoiceIsReportedAndTheDialogCloses() {
        RadioSelectAdapter adapter = new RadioSelectAdapter(activity, Arrays.asList("°F", "°C"), 0,
                (dialog, view, position, text) -> chosen.add(position));
        MaterialDialog dialog = new MaterialDialog.Builder(activity).build();
        dialog.show();
        adapter.setDialog(dialog);
        list(adapter).getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutADialogTheCheckMoves() {
        // A null listener with an initial index of 0 means row 0 starts out checked.
        RadioSelectAdapter adapter = new RadioSelectAdapter(activity, Arrays.asList("a", "b", "c"), 0, null);
        RecyclerView list = list(adapter);
        assertTrue(radio(list, 0).isChecked());
        list.getChildAt(2).performClick();
        assertEquals(2, adapter.getSelectedIndex());
        // Checking row 2 has to clear row 0, so only one radio stays checked.
        assertFalse(radio(list, 0).isChecked());
        assertTrue(radio(list, 2).isChecked());
    }
}
