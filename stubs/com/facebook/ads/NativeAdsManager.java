// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;

/** Never calls its listener: no native ad arrives. */
public class NativeAdsManager {

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
    }

    public void loadAds(NativeAd.MediaCacheFlag mediaCacheFlag) {
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
