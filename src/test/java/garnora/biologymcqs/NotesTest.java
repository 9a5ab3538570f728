/*
 * Robolectric tests of the notes flow: the numbered chapter list, the NotesWebview page each
 * chapter opens, the leave dialog shown on back, and how interstitial ads gate opening and leaving
 * a chapter. Chapter pages are reached through chapterPage, which taps a row of a fresh list and
 * opens the started activity. Ad state is shared through static Constents fields, which loadAd and
 * Screens.loadSpentAd set up and which each test resets first. Page content is checked by reading
 * back the asset file whose URL the WebView was given.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.Screens.idle;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.rows;
import static garnora.biologymcqs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import garnora.biologymcqs.Activities.NotesActivity;
import garnora.biologymcqs.Activities.NotesWebview;
import garnora.biologymcqs.ads.InterstitialAdsLoader;

/** Notes: the chapter list, a chapter's HTML page, the leave dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class NotesTest {

    @Before
    public void resetState() {
        Screens.resetAds();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void chapterListIsNumberedInOrderAndATapOpensThatChaptersPage() throws Exception {
        // Every chapter in the notes array gets exactly one row, numbered from 1, so row i shows
        // number i + 1 and chapters[i].
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        String[] chapters = notes.getResources().getStringArray(R.array.notes_chapeter_listarray);
        List<View> rows = rows(notes, R.id.rv_notes);
        assertEquals(chapters.length, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(String.valueOf(i + 1), text(rows.get(i), R.id.tv_chapter_no));
            assertEquals(chapters[i], text(rows.get(i), R.id.tv_title));
        }

        // The second row is tapped, so the page must show chapters[1] both as its title and as an
        // h1 in the loaded asset.
        rows.get(1).performClick();
        NotesWebview page = open(notes, NotesWebview.class);
        assertEquals(chapters[1], text(page.getWindow().getDecorView(), R.id.title_tv));
        assertTrue(loadedPage(page).contains("<h1>" + chapters[1] + "</h1>"));
    }

    @Test
    public void backFromAChapterAsksToLeaveNoStaysYesLeaves() throws Exception {
        NotesWebview page = chapterPage(0);
        Dialog dialog = pressBack(page);
        // No dismisses the leave dialog and keeps the page open; a second back shows a new dialog
        // whose Yes finishes the page.
        dialog.findViewById(R.id.tv_leave_dictionary_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());

        pressBack(page).findViewById(R.id.tv_leave_dictionary_yes).performClick();
        assertTrue(page.isFinishing());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    /** A loaded ad shows first and the chapter opens when it closes; then the fixed cycle of 2 opens directly twice. */
    @Test
    public void chapterTapWaitsForALoadedAdThenOpensDirectlyTwice() throws Exception {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        List<View> rows = rows(notes, R.id.rv_notes);
        // A real ad is loaded before any tap, so the count is at 0 with an ad ready.
        loadAd(notes);

        rows.get(0).performClick();
        // While the ad is showing, no chapter has started yet; it starts only after idle() lets
        // the ad close.
        assertNull("nothing opens while the ad is up", shadowOf(notes).getNextStartedActivity());
        idle();
        assertNotNull(shadowOf(notes).getNextStartedActivity());
        assertEquals(1, Constents.adsCount);
        // Unlike the home screen, the ad is not null after closing here, because a new ad has been
        // requested and loaded by then.
        assertNotNull("the next ad is requested once this one closes", Constents.orignalInterstitialAd);

        // The count then runs 1 → 2 → 0 over the next two taps, each opening the chapter directly;
        // back at 0 with an ad loaded, the fourth tap shows the ad again.
        rows.get(0).performClick();
        assertNotNull(shadowOf(notes).getNextStartedActivity());
        assertEquals(2, Constents.adsCount);
        rows.get(0).performClick();
        assertNotNull(shadowOf(notes).getNextStartedActivity());
        assertEquals(0, Constents.adsCount);
        rows.get(0).performClick();
        assertNull("the ad shows again", shadowOf(notes).getNextStartedActivity());
    }

    /** Leaving: a loaded ad at count 0 is shown and the page closes on its dismissal; at count adsClick it leaves at once. */
    @Test
    public void leavingAChapterShowsALoadedAdOnlyWhenTheCountIsZero() throws Exception {
        NotesWebview page = chapterPage(0);
        loadAd(page);
        // At count 0 with a loaded ad, Yes shows the ad first; the page finishes only after idle()
        // lets the ad be dismissed.
        pressBack(page).findViewById(R.id.tv_leave_dictionary_yes).performClick();
        assertFalse("stays while the ad is up", page.isFinishing());
        idle();
        assertTrue(page.isFinishing());
        // After the dismissal the count is 1 and the stored ad is cleared.
        assertEquals(1, Constents.adsCount);
        assertNull(Constents.orignalInterstitialAd);

        NotesWebview other = chapterPage(1);
        loadAd(other);
        // At count adsClick the ad is skipped, so Yes finishes at once and the count wraps to 0.
        Constents.adsCount = Constents.adsClick;
        pressBack(other).findViewById(R.id.tv_leave_dictionary_yes).performClick();
        assertTrue(other.isFinishing());
        assertEquals(0, Constents.adsCount);
    }

    /** An ad that fails to show is dropped and the step goes on: the chapter opens, and leaving leaves. */
    @Test
    public void whenTheAdFailsToShowTheChapterStillOpensAndLeavingStillLeaves() {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        List<View> rows = rows(notes, R.id.rv_notes);
        // The ad fails to show, so the tap still leads to the chapter once the failure callback
        // has run in idle().
        Screens.loadSpentAd(notes);
        rows.get(0).performClick();
        idle();
        NotesWebview page = open(notes, NotesWebview.class);

        // The same holds when leaving: after a failed show, Yes still finishes the page.
        Screens.loadSpentAd(page);
        pressBack(page).findViewById(R.id.tv_leave_dictionary_yes).performClick();
        idle();
        assertTrue(page.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static NotesWebview chapterPage(int index) {
        // Each call builds a new notes list, so pages from separate calls have separate parent
        // activities.
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        rows(notes, R.id.rv_notes).get(index).performClick();
        return open(notes, NotesWebview.class);
    }

    static void loadAd(Activity activity) {
        // Loads the app's own interstitial unit id and asserts that the ad is stored after the
        // looper runs.
        InterstitialAdsLoader.loadInterstitialAd(activity, activity.getString(R.string.intersititial_ad_id));
        idle();
        assertNotNull(Constents.orignalInterstitialAd);
    }

    /** Presses back and returns the leave dialog it shows. */
    static Dialog pressBack(Activity activity) {
        activity.onBackPressed();
        // The leave dialog is taken as the most recently created dialog, so it must be created by
        // this back press.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The text of the asset page the activity's WebView was told to load, read through the app's AssetManager. */
    static String loadedPage(Activity activity) throws Exception {
        String url = shadowOf((WebView) activity.findViewById(R.id.webview_id)).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        assertTrue(url, url.startsWith(prefix));
        try (InputStream in = activity.getAssets().open(url.substring(prefix.length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
