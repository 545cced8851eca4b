/*
 * Activity that shows a fixed list of two widget entries in an inline RecyclerView adapter. Every
 * row opens AppWidgetsGuideFragment and the toolbar item opens ChangeOpacityFragment, both through
 * open(). Each fragment is added on top of the content and pushed on the back stack.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Lists the app's widget types. A row opens the guide on adding widgets, and the toolbar's opacity
 * entry opens the opacity screen; both are laid over the list and Back closes them.
 */
public class AppWidgetsGuideActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView rvAppWidgets;
    FrameLayout frAdsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_widgets_guide);
        // The view fields are filled by ButterKnife before use.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.title_app_widgets);
        // The opacity entry always shows as an action, and returning true marks the click as
        // handled.
        toolbar.getMenu().add(R.string.lbl_widget_opacity).setOnMenuItemClickListener(item -> {
            open(ChangeOpacityFragment.newInstance());
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Each entry holds an index, a label and a preview drawable.
        List<WidgetInfo> widgets = Arrays.asList(
                new WidgetInfo(0, getString(R.string.lbl_widget_current), R.drawable.widget_preview_current),
                new WidgetInfo(1, getString(R.string.lbl_widget_forecast), R.drawable.widget_preview_forecast));
        rvAppWidgets.setLayoutManager(new LinearLayoutManager(this));
        rvAppWidgets.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_app_widget, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The row layout's root is used as a TextView directly.
                TextView row = (TextView) holder.itemView;
                row.setText(widgets.get(position).label);
                // The preview image is drawn above the label.
                row.setCompoundDrawablesWithIntrinsicBounds(0, widgets.get(position).previewRes, 0, 0);
                // Every row opens the same guide, whatever its position.
                row.setOnClickListener(v -> open(AppWidgetsGuideFragment.newInstance()));
            }

            @Override
            public int getItemCount() {
                return widgets.size();
            }
        });
    }

    private void open(Fragment fragment) {
        // The fragment is added, not swapped in, so the list stays underneath; the back stack
        // entry lets Back remove it.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, null).addToBackStack(null).commit();
    }
}
