// Stand-in for Play ads' interstitial ad under its short name d.d.b.a.a.k (ads are not rebuilt):
// c sets the unit id, b loads, a tells whether it loaded, e shows; a load succeeds at once and
// showing shows nothing.
package d.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class k {
    public String adUnitId;
    private boolean loaded;

    public k(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(AdRequest request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void e() {
        loaded = false;
    }
}
