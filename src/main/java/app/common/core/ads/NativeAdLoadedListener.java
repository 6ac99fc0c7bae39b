package app.common.core.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zalmera.mememaker.view.HomeActivity;

/**
 * Shows a loaded native ad on the home screen, in its native ad view inside flNativeLayout.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final HomeActivity activity;

    public NativeAdLoadedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.nativeAdView.setNativeAd(ad);
        activity.binding.flNativeLayout.removeAllViews();
        activity.binding.flNativeLayout.addView(activity.nativeAdView);
    }
}
