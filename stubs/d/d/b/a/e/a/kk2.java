// Stand-in for Play ads' ad listener wrapper under its short name d.d.b.a.e.a.kk2.
package d.d.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class kk2 {
    public final AdListener listener;

    public kk2(AdListener listener) {
        this.listener = listener;
    }
}
