// Stand-in for Play ads' AdListener (ads are not rebuilt): told when an ad loaded or failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
