// Stand-in for Play ads' AdListener (ads are not rebuilt): told when an ad failed to load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
