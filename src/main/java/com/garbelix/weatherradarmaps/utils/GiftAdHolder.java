/*
 * Keeps one ad in a static field that screens share. It is null until something assigns it and
 * lasts as long as the process.
 */
package com.garbelix.weatherradarmaps.utils;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The gift ad, shared by the screens that offer it.
 */
public class GiftAdHolder {
    public static InterstitialAd rewardedAd;
}
