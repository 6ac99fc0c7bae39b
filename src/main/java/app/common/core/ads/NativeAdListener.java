package app.common.core.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalmera.mememaker.view.HomeActivity;

/**
 * Hides the home screen's native ad space when no ad could be loaded.
 */
public class NativeAdListener extends AdListener {
    public final HomeActivity activity;

    public NativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.binding.flNativeLayout.setVisibility(View.GONE);
    }
}
