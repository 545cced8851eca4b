/*
 * Creates an interstitial ad for a context and starts loading it with the request from
 * buildAdRequest. The ad is returned at once, before its load has finished, so a caller has to
 * check its state before showing it.
 */
package com.garbelix.weatherradarmaps.utils.helper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Creates the gift ad and starts loading it.
 */
public class AdLoader {
    public static InterstitialAd loadRewardedAd(Context context) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.loadAd(buildAdRequest(context));
        return ad;
    }

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest();
    }
}
