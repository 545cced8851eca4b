// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), an ad service that is not
// rebuilt: no ad service runs here, so every load fails through the listener.
// a() isLoaded, b() show, a(a_2) setAdListener, a(AdRequest) loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(AdRequest.ERROR_CODE_NO_FILL);
        });
    }
}
