/*
 * Shows one bundled HTML note from the app's assets in a WebView, with JavaScript on, its title in
 * the header and a banner ad. The page path comes from the "title" and "link" intent extras. Back
 * asks for confirmation in a dialog that can't be dismissed. Confirming runs checkAds, which may
 * show the shared interstitial and only then leaves through the inherited back handling, sharing
 * the ad counters in Constents with other screens.
 */
package garnora.biologymcqs.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;

public class NotesWebview extends AppCompatActivity {

    WebView notesWebview;
    TextView titleTv;
    /**
     * Both come from intent extras; title is both the header text and the asset folder name.
     */
    String title, link;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_webview);

        AdView adView = findViewById(R.id.banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        titleTv = findViewById(R.id.title_tv);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        link = intent.getStringExtra("link");

        titleTv.setText(title);

        notesWebview = findViewById(R.id.webview_id);
        notesWebview.getSettings().setJavaScriptEnabled(true);

        url = "file:///android_asset/"+title+"/"+link+".html";
        notesWebview.loadUrl(url);
        WebViewClient webViewClient = new WebViewClient();
        // With a WebViewClient set, links inside the note load in this WebView instead of going to
        // an outside browser.
        notesWebview.setWebViewClient(webViewClient);
    }

    @Override
    public void onBackPressed() {

        Dialog dialog = new Dialog(NotesWebview.this);
        dialog.setContentView(R.layout.layout_allert_leave);
        // Neither an outside tap nor back closes the dialog; only No or Yes does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tvNo = dialog.findViewById(R.id.tv_leave_dictionary_no);
        TextView tvYes = dialog.findViewById(R.id.tv_leave_dictionary_yes);

        tvNo.setOnClickListener(v -> dialog.cancel());
        tvYes.setOnClickListener(v -> {
            // Closed before checkAds so the dialog isn't left over the interstitial.
            dialog.dismiss();
            checkAds();
        });
    }

    /**
     * The counter cycles differently from the quiz screen: with an ad and a count of 0 the ad
     * shows, and closing it sets the count to 1. Without showing an ad, the count grows until it
     * equals adsClick and then resets to 0. If adsClick were 2, the counts after each later leave
     * would be 2, then 0, then the ad shows again.
     */
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                Constents.orignalInterstitialAd.show(NotesWebview.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsLoadingPermission = true;
                        // Calls the inherited back handling directly, bypassing this class's
                        // override, which would reopen the dialog.
                        NotesWebview.super.onBackPressed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Nothing was shown: carry on as when the ad is closed.
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Dropped as soon as it shows, so no other screen can show the same ad.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            } else {
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount++;
                }
                NotesWebview.super.onBackPressed();
            }
        } else {
            NotesWebview.super.onBackPressed();
        }
    }
}
