// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** An empty banner: it sits in the layout, empty, and takes no room. */
public class AdView extends RelativeLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
