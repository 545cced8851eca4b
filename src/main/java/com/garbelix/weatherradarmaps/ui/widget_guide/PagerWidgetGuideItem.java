/*
 * Shows one guide step, its text and image, inside the guide pager. newInstance places the step in
 * the arguments as a parcelable, onCreate reads it back, and onViewCreated draws it once the views
 * are bound. Glide loads the image, using the same drawable as placeholder and error image.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.utils.Logger;

import weather.forecast.radar.meteo.weadile.R;

public class PagerWidgetGuideItem extends Fragment {
    @BindView(R.id.iv_step_of_guide)
    AppCompatImageView ivStepOfGuide;
    @BindView(R.id.tv_step_description)
    TextView tvStepDescription;
    Unbinder unbinder;
    private WidgetGuideStep guideStep;

    public static PagerWidgetGuideItem newInstance(WidgetGuideStep step) {
        Bundle args = new Bundle();
        // This key must match the one read in onCreate(Bundle).
        args.putParcelable("widgetGuide", step);
        PagerWidgetGuideItem fragment = new PagerWidgetGuideItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read from the arguments rather than passed to a constructor, because the system
            // restores the arguments when it recreates the fragment.
            guideStep = getArguments().getParcelable("widgetGuide");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_widget_guide_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvStepDescription.setText(guideStep.description);
        loadImage(getContext(), guideStep.iconRes, ivStepOfGuide);
    }

    public void loadImage(Context c, int idImage, ImageView imageView) {
        try {
            // With the step drawable as both placeholder and error image, the view shows it before
            // the load finishes or if it fails; centerCrop fills the view and crops the edges.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(idImage).error(idImage).priority(Priority.IMMEDIATE);
            Glide.with(c).load(idImage).apply(options).into(imageView);
        } catch (Exception ex) {
            // Any exception from building or starting the request is logged and swallowed, leaving
            // the image view as it was.
            Logger.log(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
