/*
 * Starts an asynchronous interstitial request and, when an ad loads, stores it in a shared static
 * field that other screens read; a failed load stores nothing, so the field keeps whatever it held
 * before.
 */
package garnora.biologymcqs.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import garnora.biologymcqs.Constents;

/**
 * Requests one interstitial and keeps it in Constents.orignalInterstitialAd, where every screen
 * that shows ads reads it.
 */
public class InterstitialAdsLoader {

    public static void loadInterstitialAd(Context context, String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Each successful load overwrites the previous ad, whether or not that one was
                // ever shown.
                Constents.orignalInterstitialAd = interstitialAd;
            }
        });
    }
}
