/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members that
 * this app calls. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
