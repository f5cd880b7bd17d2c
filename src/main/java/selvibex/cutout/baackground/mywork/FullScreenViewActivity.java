/*
 * Shows images in a swipeable pager that opens at the index passed in the launching intent. The
 * pages come from an adapter built over the file paths that Utils returns. When the ads flag is
 * set, it also requests native ads and adds them as a horizontal strip once they load.
 */
package selvibex.cutout.baackground.mywork;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdView;

import selvibex.cutout.baackground.SelviBex_Const;
import selvibex.cutout.baackground.R;

public class FullScreenViewActivity extends Activity {
    private FullScreenImageAdapter adapter;
    private AdView mAdView;
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;
    private Utils utils;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);
        if (SelviBex_Const.isActive_fbAds) {
            // Requests a batch of five native ads. The listener is set before loadAds so it is in
            // place when loading finishes.
            this.manager = new NativeAdsManager(this, SelviBex_Const.FB_NATIVE_AD_PUB_ID, 5);
            this.manager.setListener(new NativeAdsManager.Listener() {
                @Override 
                public void onAdsLoaded() {
                    // Runs only after a successful load, so the strip is added only then.
                    nativeAdScrollView = new NativeAdScrollView(FullScreenViewActivity.this, manager, NativeAdView.Type.HEIGHT_120);
                    ((LinearLayout) findViewById(R.id.hscrollContainer)).addView(nativeAdScrollView);
                }

                @Override 
                public void onAdError(AdError adError) {
                }
            });
            this.manager.loadAds(NativeAd.MediaCacheFlag.ALL);
        }
        this.viewPager = findViewById(R.id.pager);
        this.utils = new Utils(getApplicationContext());
        // If the intent has no position extra, this falls back to 0, the first image.
        int position = getIntent().getIntExtra("position", 0);
        this.adapter = new FullScreenImageAdapter(this, this.utils.getFilePaths());
        this.viewPager.setAdapter(this.adapter);
        // Comes after setAdapter so the pager has pages to select from.
        this.viewPager.setCurrentItem(position);
    }
}
