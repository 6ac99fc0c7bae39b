// Stand-in for Play ads' AdLoader under its short name d.d.b.a.a.d_2 (ads are not rebuilt): a(...)
// loads through the built loader, which answers at once.
package d.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import d.d.b.a.e.a.ul2;

public class d_2 {
    private final ul2 loader;

    public d_2(Context context, ul2 loader) {
        this.loader = loader;
    }

    public void a(AdRequest request) {
        loader.load();
    }
}
