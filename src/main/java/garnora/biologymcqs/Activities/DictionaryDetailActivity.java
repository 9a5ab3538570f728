/*
 * Shows one dictionary entry, named by the "fileName" extra, from a bundled HTML asset in a
 * WebView, with a banner ad and a favourite toggle stored in Room. checkDictionary holds whether
 * the word is saved and is flipped on each tap together with the icon. Pressing back opens a
 * confirmation dialog. On yes, checkAds shows the interstitial held in Constents if one is loaded,
 * and closes the screen only after that ad is dismissed or fails to show.
 */
package garnora.biologymcqs.Activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.DictionaryFav;
import garnora.biologymcqs.RoomDatabase.QuizDao;

public class DictionaryDetailActivity extends AppCompatActivity {
    TextView titleTv;
    WebView notesWebview;
    String url, fileName;
    QuizDao dao;
    /**
     * In-memory favourite state; the click handler trusts it instead of querying again, so every
     * insert or delete must update it too.
     */
    Boolean checkDictionary;
    ImageView btnFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        btnFav = findViewById(R.id.img_fav_dictionary_detail);
        AdView mAdView = findViewById(R.id.banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        titleTv = findViewById(R.id.tv_word_dictionary_detail);
        fileName = getIntent().getStringExtra("fileName");
        titleTv.setText(fileName);
        notesWebview = findViewById(R.id.webview_id);
        notesWebview.getSettings().setJavaScriptEnabled(true);
        url = "file:///android_asset/dictionary/" + fileName + ".html";
        notesWebview.loadUrl(url);
        // A plain WebViewClient keeps link loads inside this WebView instead of passing them to an
        // external browser.
        notesWebview.setWebViewClient(new WebViewClient());
        dao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build().quizDao();
        checkDictionary = dao.is_dictionary_exist(fileName);

        if (checkDictionary) {
            btnFav.setImageResource(R.drawable.ic_fav_green);
        } else {
            btnFav.setImageResource(R.drawable.ic_fav_green_border);
        }
        // Each tap writes to the database first, then swaps the icon and the flag so all three
        // stay in step.
        btnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkDictionary) {
                    dao.deleteDictionary(fileName);
                    btnFav.setImageResource(R.drawable.ic_fav_green_border);
                    checkDictionary = false;
                } else {
                    dao.addDictionary(new DictionaryFav(0, fileName));
                    btnFav.setImageResource(R.drawable.ic_fav_green);
                    checkDictionary = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(DictionaryDetailActivity.this);
        dialog.setContentView(R.layout.layout_allert_leave);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The buttons are looked up in the dialog's own layout; "no" just cancels and the activity
        // stays open.
        TextView noButton = dialog.findViewById(R.id.tv_leave_dictionary_no);
        TextView yesButton = dialog.findViewById(R.id.tv_leave_dictionary_yes);
        noButton.setOnClickListener(v -> {
            dialog.cancel();
        });
        yesButton.setOnClickListener(v -> {
            dialog.dismiss();
            checkAds();
        });
    }

    /**
     * If no interstitial is loaded, the activity closes at once.
     */
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            Constents.orignalInterstitialAd.show(DictionaryDetailActivity.this);
            Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // After the ad closes, the shared counter goes up, the used ad is released,
                    // adsLoadingPermission is set to true, and only then does the activity finish.
                    Constents.adsCount++;
                    Constents.orignalInterstitialAd = null;
                    Constents.adsLoadingPermission = true;
                    DictionaryDetailActivity.super.onBackPressed();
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
                    // An interstitial can be shown only once, so the shared reference is cleared
                    // as soon as it appears.
                    Constents.orignalInterstitialAd = null;
                }
            });
        } else {
            DictionaryDetailActivity.super.onBackPressed();
        }
    }
}
