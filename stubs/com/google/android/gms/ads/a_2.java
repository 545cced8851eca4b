// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), an ad service that is not
// rebuilt: no ad service runs here, so every load fails through the listener.
// a_2: AdListener; a() onAdLoaded, c() onAdClosed, a(int) onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void c() {
    }

    public void a(int errorCode) {
    }
}
