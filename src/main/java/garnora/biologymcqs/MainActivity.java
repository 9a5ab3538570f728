/*
 * Home screen that routes taps on its menu tiles to the app's sections, putting an interstitial ad
 * in front of some of them. The MCQ, notes, dictionary and online book tiles share one pacing
 * scheme built on the static counter and ad held in Constents. With an ad loaded and the counter
 * at zero, the ad is shown and addDismiss opens the screen once it closes; otherwise the counter
 * advances and the screen opens at once. A background connectivity check repeats while the
 * activity lives, keeping Constents.internetAvailable current and requesting a new interstitial
 * when permitted.
 */
package garnora.biologymcqs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import garnora.biologymcqs.Activities.BooksActivity;
import garnora.biologymcqs.Activities.DiagramsActivity;
import garnora.biologymcqs.Activities.DictionaryActivity;
import garnora.biologymcqs.Activities.DownloadedActivity;
import garnora.biologymcqs.Activities.McqCategoryActivity;
import garnora.biologymcqs.Activities.NotesActivity;
import garnora.biologymcqs.ads.InterstitialAdsLoader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    LinearLayout mcqsBtn, notesBtn, dictionaryBtn, shareBtn, bookBtn, btnDiagram;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView must precede view(), since findViewById there resolves against this
        // layout; the listeners below use those fields, so view() must also run first.
        setContentView(R.layout.activity_main);
        view();

        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar only because setSupportActionBar installed it
        // on the line above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);

        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_menu));



        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.purple_200));
        // The shared Play Store link is built from the runtime package name, so it follows the
        // installed application id.
        shareBtn.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
            startActivity(Intent.createChooser(i, "Share using"));
        });



        // Pacing trace with adsClick = 2: a tap with an ad loaded and count 0 shows it, and the
        // dismiss callback raises the count to 1. The next tap moves it to 2 and opens directly.
        // The next sees 2 == adsClick, resets to 0 and opens directly. The tap after that shows an
        // ad again if one has loaded.
        mcqsBtn.setOnClickListener(view -> {

            // With no ad loaded the counter is left untouched, so once an ad arrives the next tap
            // at count 0 shows it.
            if (Constents.orignalInterstitialAd != null) {

                if (Constents.adsCount == 0) {
                    Constents.orignalInterstitialAd.show(this);
                    // The destination is not started here; addDismiss opens it after the ad closes
                    // or fails to show.
                    addDismiss("mcq");

                } else {

                    if (Constents.adsCount == Constents.adsClick)
                        Constents.adsCount = 0;
                    else
                        Constents.adsCount += 1;
                    startActivity(new Intent(this, McqCategoryActivity.class));

                }

            } else
                startActivity(new Intent(this, McqCategoryActivity.class));
        });

        // Same pacing as the MCQ tile on the same counter, so taps spread over different tiles
        // advance one shared cycle.
        notesBtn.setOnClickListener(view -> {

                if (Constents.orignalInterstitialAd != null) {

                    if (Constents.adsCount == 0) {
                        Constents.orignalInterstitialAd.show(this);
                        addDismiss("notes");

                    } else {

                        if (Constents.adsCount == Constents.adsClick)
                            Constents.adsCount = 0;
                        else
                            Constents.adsCount += 1;
                        startActivity(new Intent(this, NotesActivity.class));

                    }

                } else
                    startActivity(new Intent(this, NotesActivity.class));

        });



        // Same pacing again, written as an anonymous class, which is why MainActivity.this
        // replaces the bare this used in the lambdas.
        dictionaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    if (Constents.orignalInterstitialAd != null) {

                        if (Constents.adsCount == 0) {
                            Constents.orignalInterstitialAd.show(MainActivity.this);
                            addDismiss("dictionary");

                        } else {

                            if (Constents.adsCount == Constents.adsClick)
                                Constents.adsCount = 0;
                            else
                                Constents.adsCount += 1;
                            startActivity(new Intent(MainActivity.this, DictionaryActivity.class));

                        }

                    } else
                        startActivity(new Intent(MainActivity.this, DictionaryActivity.class));

            }
        });

        bookBtn.setOnClickListener(view -> {

            // internetAvailable stays false until the first TestInternetMain result arrives, so
            // early taps take the offline route to downloaded books with no ad and no change to
            // the counter.
            if (!Constents.internetAvailable)
                startActivity(new Intent(this, DownloadedActivity.class));

            else {

                if (Constents.orignalInterstitialAd != null) {

                    if (Constents.adsCount == 0) {
                        Constents.orignalInterstitialAd.show(this);
                        addDismiss("book");

                    } else {

                        if (Constents.adsCount == Constents.adsClick)
                            Constents.adsCount = 0;
                        else
                            Constents.adsCount += 1;
                        startActivity(new Intent(this, BooksActivity.class));

                    }


                } else
                    startActivity(new Intent(this, BooksActivity.class));

            }

        });

        btnDiagram.setOnClickListener(view -> {

            // Diagrams open only when online, and this tile never shows an interstitial or touches
            // the counter.
            if (Constents.internetAvailable)
                startActivity(new Intent(this, DiagramsActivity.class));
            else
                Toast.makeText(MainActivity.this, "No internet", Toast.LENGTH_SHORT).show();
        });


//----------------------------INIT ADS--------------------------------------//
        MobileAds.initialize(this); //start mobile ads sdk
        // The native_ads template is filled and made visible only when a native ad loads; on
        // failure this listener never runs and the template keeps the visibility set in the
        // layout.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_id))
                .forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();

                    TemplateView template = findViewById(R.id.native_ads);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    template.setVisibility(View.VISIBLE);

                })
                .build();
        // The ad request is sent after the SDK initialise call; the connectivity loop starts right
        // after it.
        adLoader.loadAd(new AdRequest.Builder().build());
        //check new internet status
        new TestInternetMain().execute();


//----------------------------INIT ADS--------------------------------------//

    }

    private void view() {
        // Clears the shared splash flag as soon as the home screen is built.
        Constents.splashScreen = false;

        mcqsBtn = findViewById(R.id.mcqs_btn);
        notesBtn = findViewById(R.id.notes_btn);
        dictionaryBtn = findViewById(R.id.dictionary_btn);
        shareBtn = findViewById(R.id.share_btn);
        bookBtn = findViewById(R.id.books_btn);
        btnDiagram=findViewById(R.id.diagram_btn);
    }

    /**
     * Back never finishes this activity directly; it opens the exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        ExitAppDialog();
    }

    //    ExitAppDialog
    private void ExitAppDialog() {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_allert_exit);
        // With both touch-outside and back-key cancelling turned off, only the two buttons can
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tVLeaveAppNo = dialog.findViewById(R.id.tv_leave_app_no);
        TextView tvLeaveAppYes = dialog.findViewById(R.id.tv_leave_app_yes);

        tVLeaveAppNo.setOnClickListener(v -> dialog.cancel());

        tvLeaveAppYes.setOnClickListener(v -> {

            // Confirming sends the task to the background and then ends the whole process, not
            // just this activity.
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        });

    }

    //----------------------------Open Page After Ads--------------------------------------//
    private void addDismiss(String activity) {


        // The callback replaces any earlier one on the shared ad and captures the destination key;
        // a key other than the four handled opens nothing.
        Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();// Called when fullscreen content is dismissed.

                // Setting the count to 1 starts the ad-free part of the cycle traced at the MCQ
                // listener; clearing the ad and restoring adsLoadingPermission lets the next
                // successful connectivity check request a fresh interstitial.
                Constents.adsCount += 1;
                Constents.orignalInterstitialAd = null;
                Constents.adsLoadingPermission = true;

                if (activity.equals("mcq"))
                    startActivity(new Intent(MainActivity.this, McqCategoryActivity.class));

                else if (activity.equals("notes"))
                    startActivity(new Intent(MainActivity.this, NotesActivity.class));

                else if (activity.equals("dictionary"))
                    startActivity(new Intent(MainActivity.this, DictionaryActivity.class));

                else if (activity.equals("book"))
                    startActivity(new Intent(MainActivity.this, BooksActivity.class));


            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);// Called when fullscreen content failed to show.
                // Nothing was shown: carry on as when the ad is closed.
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression(); // Called when an impression is recorded for an ad.
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();// Called when ad is shown.
                // Dropping the reference as soon as the ad appears stops any other tap from trying
                // to show the same ad while it is on screen.
                Constents.orignalInterstitialAd = null;


            }
        });

    }
    //----------------------------Open Page After Ads--------------------------------------//


    class TestInternetMain extends AsyncTask<Void, Void, Boolean> {
        /**
         * Reports online only when the request to the host returns HTTP 200; any other status, a
         * connect taking over 5000 ms, or any IOException counts as offline.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Check if the device is connected to the internet
                HttpURLConnection connection = (HttpURLConnection) new URL("https://www.google.com").openConnection();
                connection.setConnectTimeout(5000);
                connection.connect();

                // If the connection is successful, the device is connected to the internet
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * After each result a new instance is executed, since one AsyncTask can run only once; the
         * chain ends when isDestroyed() becomes true.
         */
        @Override
        protected void onPostExecute(Boolean isInternetConnected) {
            // The result is never null because every path in doInBackground returns a boolean.
            if (!isInternetConnected)
                Constents.internetAvailable = false;
            else {
                Constents.internetAvailable = true;
                // The permission flag is cleared before loading so later checks do not start
                // further loads; in this file only the dismiss callback in addDismiss sets it back
                // to true.
                if (Constents.adsLoadingPermission) {
                    Constents.adsLoadingPermission = false;
                    InterstitialAdsLoader.loadInterstitialAd(MainActivity.this,getResources().getString(R.string.intersititial_ad_id));
                }
            }
//start loop of internet check, which ends with this screen
            if (!isDestroyed()) new TestInternetMain().execute();

        }

    }
}
