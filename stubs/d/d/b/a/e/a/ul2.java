// Stand-in for Play ads' loader builder under its short name d.d.b.a.e.a.ul2 (ads are not
// rebuilt): i2 adds the native ad listener, f2 the ad listener, s3 builds; loading hands one
// plain ad to the native ad listener at once and never fails.
package d.d.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ul2 {
    private j5 nativeListener;
    private kk2 adListener;

    public void i2(j5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void f2(kk2 listener) throws RemoteException {
        adListener = listener;
    }

    public ul2 s3() throws RemoteException {
        return this;
    }

    public void load() {
        if (nativeListener != null) {
            nativeListener.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        }
    }
}
