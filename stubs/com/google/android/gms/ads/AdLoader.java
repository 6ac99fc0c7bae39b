// Stand-in for Play ads' com.google.android.gms.ads.AdLoader (ads are not rebuilt): loadAd(...)
// loads through the built loader, which answers at once.
package com.google.android.gms.ads;

import android.content.Context;

import d.d.b.a.e.a.ul2;

public class AdLoader {
    private final ul2 loader;

    public AdLoader(Context context, ul2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load();
    }
}
