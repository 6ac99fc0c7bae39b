// Stand-in for Play ads' native-ad listener wrapper under its short name d.d.b.a.e.a.j5.
package d.d.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class j5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public j5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
