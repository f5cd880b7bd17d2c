// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    /** Always false: nothing loads, so callers act at once instead of showing an ad. */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
