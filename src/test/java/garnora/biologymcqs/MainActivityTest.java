/*
 * Robolectric tests of the home screen: the splash handing over to it, the share chooser, the
 * leave dialog on back, where each button leads when offline, interstitial gating of a button tap,
 * and the internet check that re-runs itself. Most tests build a fresh MainActivity through home()
 * and learn where a click led by reading the next started intent from the activity's shadow. Ad
 * state lives in static Constents fields such as adsCount and orignalInterstitialAd, which the
 * tests both read and set, so every test starts from Screens.resetAds.
 */
package garnora.biologymcqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garnora.biologymcqs.Activities.DictionaryActivity;
import garnora.biologymcqs.Activities.DownloadedActivity;
import garnora.biologymcqs.Activities.McqCategoryActivity;
import garnora.biologymcqs.Activities.NotesActivity;
import garnora.biologymcqs.Activities.Splash;
import garnora.biologymcqs.ads.InterstitialAdsLoader;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetState() {
        Screens.resetAds();
    }

    private static MainActivity home() {
        // setup() drives the activity through create, start and resume, so the buttons are laid
        // out and their click listeners are set.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a home button and returns the screen it started, or null. */
    private static String opens(MainActivity home, int buttonId) {
        home.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call to opens() sees only what its own click started.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Null means the click started nothing, for example because an interstitial was shown
        // first or the internet flag was off.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The README's start command runs this test: it prints what the home screen shows. */
    @Test
    public void splashOpensHomeScreen() throws Exception {
        System.out.println("Stub server: " + StubServer.start());
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Polls with real sleeps, at most 100 × 50 ms = 5 s, until the splash has started its next
        // screen; the loop stops early as soon as an intent is found.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opens the home screen after its wait", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The home screen is built from the splash's own intent, so it receives whatever extras
        // the splash put on it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Once the home screen is set up after the splash, Constents.splashScreen must read false.
        assertFalse(Constents.splashScreen);
        StringBuilder shown = new StringBuilder("Home screen shows:");
        collectTexts(home.getWindow().getDecorView(), shown);
        System.out.println(shown);
        // All six home buttons must be visible, including share.
        for (int id : new int[]{R.id.mcqs_btn, R.id.notes_btn, R.id.dictionary_btn, R.id.books_btn, R.id.diagram_btn, R.id.share_btn})
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
    }

    /**
     * Depth-first walk of the view tree that skips any view that is not VISIBLE together with its
     * whole subtree, so hidden text is never printed.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty TextView text is added, each piece on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        MainActivity home = home();
        home.findViewById(R.id.share_btn).performClick();
        // Share starts a chooser rather than a send intent directly; the send intent travels
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=garnora.biologymcqs",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeLeavingAndNoStays() {
        MainActivity home = home();
        // Back does not finish at once; it shows a dialog whose No view dismisses it and leaves
        // the activity running.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_leave_app_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void buttonsOpenTheirScreensOffline() {
        MainActivity home = home();
        // The flag is set after setup, so its value at click time is what decides.
        Constents.internetAvailable = false;
        assertEquals(McqCategoryActivity.class.getName(), opens(home, R.id.mcqs_btn));
        assertEquals(NotesActivity.class.getName(), opens(home, R.id.notes_btn));
        assertEquals(DictionaryActivity.class.getName(), opens(home, R.id.dictionary_btn));
        assertEquals(DownloadedActivity.class.getName(), opens(home, R.id.books_btn));
        // Only the diagram button needs the internet: with the flag off it starts nothing and
        // shows a "No internet" toast, while the other four open as usual.
        assertNull(opens(home, R.id.diagram_btn));
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
    }

    /** A loaded interstitial is shown at count 0 and the screen opens once it is closed. */
    @Test
    public void interstitialGatesTheFirstClickThenCountsClicks() {
        MainActivity home = home();
        InterstitialAdsLoader.loadInterstitialAd(home, "unit");
        // Idling the main looper lets the load callback run and store the ad in
        // Constents.orignalInterstitialAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Constents.orignalInterstitialAd);

        // With an ad loaded and adsCount at 0, the tap shows the ad instead of starting the
        // screen.
        assertNull(opens(home, R.id.notes_btn));
        // Running the looper lets the ad close, and the Notes screen is started only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After the ad is dismissed the stored ad is cleared, the count moves from 0 to 1, and
        // adsLoadingPermission is true.
        assertNull(Constents.orignalInterstitialAd);
        assertEquals(1, Constents.adsCount);
        assertTrue(Constents.adsLoadingPermission);

        // With an ad loaded but the count off 0, the screen opens at once and the count wraps
        // after the limit.
        InterstitialAdsLoader.loadInterstitialAd(home, "unit");
        shadowOf(Looper.getMainLooper()).idle();
        // Setting the count to the limit adsClick means the ad is skipped: the screen opens at
        // once and the count wraps back to 0.
        Constents.adsCount = Constents.adsClick;
        assertEquals(NotesActivity.class.getName(), opens(home, R.id.notes_btn));
        assertEquals(0, Constents.adsCount);

        // An ad that fails to show is dropped and the screen opens all the same.
        Screens.loadSpentAd(home);
        // Screens.loadSpentAd stores an ad whose show fails; nothing opens until the looper runs
        // the failure callback.
        assertNull(opens(home, R.id.dictionary_btn));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DictionaryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(Constents.orignalInterstitialAd);
    }

    /** Each internet check result starts the next check while the home screen lives, and not once it is destroyed. */
    @Test
    public void theInternetCheckRepeatsUntilTheHomeScreenIsDestroyed() {
        // The controller is kept so the test can later move the same activity through pause, stop
        // and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        List<Runnable> checks = new ArrayList<>();
        // Queued AsyncTask runnables are collected instead of run, so checks.size() counts how
        // many new checks were started.
        ShadowPausedAsyncTask.overrideExecutor(checks::add);
        // Delivering a "no internet" result by hand must start exactly one follow-up check while
        // the activity is alive.
        home.new TestInternetMain().onPostExecute(false);
        assertEquals(1, checks.size());

        controller.pause().stop().destroy();
        int queued = checks.size();
        // After destroy, a late result must not queue another check, so the list size stays the
        // same.
        home.new TestInternetMain().onPostExecute(false);
        assertEquals(queued, checks.size());
    }
}
