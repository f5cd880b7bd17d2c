// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdScrollView extends View {

    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
