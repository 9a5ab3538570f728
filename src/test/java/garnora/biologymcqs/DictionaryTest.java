/*
 * Runs the dictionary screens straight from Robolectric: the word list from the dictionary_list
 * array with its letter badges, case-insensitive search and the full list coming back when the
 * search is emptied, a word's page, favourites toggled with the heart and listed on their own
 * screen, the leave dialog, and the ad gate counted in Constents.adsCount. Favourites are checked
 * by building a fresh word page and reading its heart, so what counts is the stored state, not the
 * state of the open page. The helpers for ads, back presses and page content come from NotesTest
 * and Screens, shared with other screen tests.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.NotesTest.loadAd;
import static garnora.biologymcqs.NotesTest.loadedPage;
import static garnora.biologymcqs.NotesTest.pressBack;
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
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import garnora.biologymcqs.Activities.DictionaryActivity;
import garnora.biologymcqs.Activities.DictionaryDetailActivity;
import garnora.biologymcqs.Activities.DictionaryFavouriteActivity;

/** Dictionary: word list + search, a word's page, favourites + their list and search, the leave dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DictionaryTest {

    @Before
    public void resetState() {
        // The ad counter and the held ad are static Constents fields shared by every test, so the
        // ad state is reset before each one.
        Screens.resetAds();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void wordListHasBadgesSearchIgnoresCaseEmptyRestoresAndATapOpensTheWord() throws Exception {
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        // The expected list is the string array in resource order.
        String[] words = dictionary.getResources().getStringArray(R.array.dictionary_list);
        List<View> rows = rows(dictionary, R.id.rcy_dictionary);
        assertEquals(Arrays.asList(words), words(rows));
        // The badge letter is the word's first letter in upper case ("mRNA" shows "M"), and its
        // background drawable is chosen by that letter: A, D, E and M give a_grade, d_grade, e and
        // m.
        assertBadge(row(rows, "Allele"), "A", R.drawable.a_grade);
        assertBadge(row(rows, "DNA"), "D", R.drawable.d_grade);
        assertBadge(row(rows, "Enzyme"), "E", R.drawable.e);
        assertBadge(row(rows, "mRNA"), "M", R.drawable.m);

        EditText search = dictionary.findViewById(R.id.ed_search_dictionary);
        // "OS" matches "Mitosis" and "Osmosis" because case is ignored, and the matches keep the
        // list's order.
        search.setText("OS");
        rows = rows(dictionary, R.id.rcy_dictionary);
        assertEquals(Arrays.asList("Mitosis", "Osmosis"), words(rows));
        // Index 1 of the filtered rows is "Osmosis".
        rows.get(1).performClick();
        DictionaryDetailActivity word = open(dictionary, DictionaryDetailActivity.class);
        assertEquals("Osmosis", text(word.getWindow().getDecorView(), R.id.tv_word_dictionary_detail));
        assertTrue(loadedPage(word).contains("<h1>Osmosis</h1>"));

        // An empty search brings back the full list in its first order.
        search.setText("");
        assertEquals(Arrays.asList(words), words(rows(dictionary, R.id.rcy_dictionary)));
    }

    @Test
    public void heartAddsAndRemovesAFavouriteAndTheFavouritesScreenListsSearchesAndOpensThem() throws Exception {
        DictionaryDetailActivity gene = word("Gene");
        ImageView heart = gene.findViewById(R.id.img_fav_dictionary_detail);
        // The border drawable means the word is not a favourite and the filled one means it is.
        assertEquals(R.drawable.ic_fav_green_border, resId(heart.getDrawable()));
        heart.performClick();
        assertEquals(R.drawable.ic_fav_green, resId(heart.getDrawable()));
        // A fresh page for the same word reads the stored state, so this shows that the click was
        // saved and not just drawn.
        assertEquals("stored", R.drawable.ic_fav_green, resId(heartOf(word("Gene")).getDrawable()));
        heart.performClick();
        assertEquals(R.drawable.ic_fav_green_border, resId(heart.getDrawable()));
        assertEquals("removed", R.drawable.ic_fav_green_border, resId(heartOf(word("Gene")).getDrawable()));

        // Gene is added again, and Osmosis is added through its own page, so the favourites screen
        // should list exactly these two.
        heart.performClick();
        heartOf(word("Osmosis")).performClick();
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        dictionary.findViewById(R.id.img_fav_dictionary).performClick();
        DictionaryFavouriteActivity favourites = open(dictionary, DictionaryFavouriteActivity.class);
        List<View> rows = rows(favourites, R.id.rcy_dictionary);
        // Compared as sets, since the favourites order isn't checked.
        assertEquals(new HashSet<>(Arrays.asList("Gene", "Osmosis")), new HashSet<>(words(rows)));
        assertBadge(row(rows, "Gene"), "G", R.drawable.g);

        ((EditText) favourites.findViewById(R.id.ed_search_dictionary)).setText("OSM");
        rows = rows(favourites, R.id.rcy_dictionary);
        assertEquals(Arrays.asList("Osmosis"), words(rows));
        rows.get(0).performClick();
        DictionaryDetailActivity osmosis = open(favourites, DictionaryDetailActivity.class);
        assertTrue(loadedPage(osmosis).contains("<h1>Osmosis</h1>"));
        // A word opened from the favourites list shows a filled heart.
        assertEquals(R.drawable.ic_fav_green, resId(heartOf(osmosis).getDrawable()));
    }

    @Test
    public void backFromAWordAsksToLeaveNoStaysYesLeaves() {
        DictionaryDetailActivity word = word("Cell");
        // pressBack returns the leave dialog; "No" closes it and leaves the page open.
        Dialog dialog = pressBack(word);
        dialog.findViewById(R.id.tv_leave_dictionary_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(word.isFinishing());

        pressBack(word).findViewById(R.id.tv_leave_dictionary_yes).performClick();
        assertTrue(word.isFinishing());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    /**
     * Word taps in both lists pass the ad gate: at count 0 a loaded ad shows and the word opens
     * when it closes; at count adsClick the count wraps to 0 and the word opens at once.
     * Leaving a word shows any loaded ad and closes on its dismissal.
     */
    @Test
    public void wordTapsAndLeavingWaitForALoadedAd() throws Exception {
        // Protein is made a favourite so that the favourites list has a first row to tap.
        heartOf(word("Protein")).performClick();
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        DictionaryFavouriteActivity favourites = Robolectric.buildActivity(DictionaryFavouriteActivity.class).setup().get();
        for (Activity list : new Activity[]{dictionary, favourites}) {
            View first = rows(list, R.id.rcy_dictionary).get(0);
            // With the count at 0 and an ad loaded, the tap shows the ad and starts nothing until
            // idle() lets the ad close; then the word opens, the count goes from 0 to 1 and the
            // held ad is cleared.
            Constents.adsCount = 0;
            loadAd(list);
            first.performClick();
            assertNull("nothing opens while the ad is up", shadowOf(list).getNextStartedActivity());
            idle();
            assertNotNull(shadowOf(list).getNextStartedActivity());
            assertEquals(1, Constents.adsCount);
            assertNull(Constents.orignalInterstitialAd);

            // An ad is loaded again, so the skip at adsClick happens while an ad is ready.
            loadAd(list);
            Constents.adsCount = Constents.adsClick;
            first.performClick();
            assertNotNull(shadowOf(list).getNextStartedActivity());
            assertEquals(0, Constents.adsCount);
        }

        DictionaryDetailActivity word = word("Protein");
        // Leaving with the count at 1 and an ad loaded: "Yes" does not finish the page until the
        // ad is dismissed, and the count goes from 1 to 2.
        Constents.adsCount = 1;
        loadAd(word);
        pressBack(word).findViewById(R.id.tv_leave_dictionary_yes).performClick();
        assertFalse("stays while the ad is up", word.isFinishing());
        idle();
        assertTrue(word.isFinishing());
        assertEquals(2, Constents.adsCount);
    }

    /** An ad that fails to show is dropped and the step goes on: words open from both lists, and leaving leaves. */
    @Test
    public void whenTheAdFailsToShowAWordStillOpensAndLeavingStillLeaves() {
        // A favourite is needed so that the favourites list has a row to tap.
        heartOf(word("Protein")).performClick();
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        DictionaryFavouriteActivity favourites = Robolectric.buildActivity(DictionaryFavouriteActivity.class).setup().get();
        for (Activity list : new Activity[]{dictionary, favourites}) {
            Screens.loadSpentAd(list);
            rows(list, R.id.rcy_dictionary).get(0).performClick();
            // idle() lets the ad's failure callback run, after which the word opens.
            idle();
            assertNotNull(shadowOf(list).getNextStartedActivity());
        }

        DictionaryDetailActivity word = word("Protein");
        Screens.loadSpentAd(word);
        pressBack(word).findViewById(R.id.tv_leave_dictionary_yes).performClick();
        // The failed ad still lets the page finish once the callbacks have run.
        idle();
        assertTrue(word.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static DictionaryDetailActivity word(String word) {
        // The "fileName" extra names the word that the page shows and loads.
        Intent intent = new Intent().putExtra("fileName", word);
        return Robolectric.buildActivity(DictionaryDetailActivity.class, intent).setup().get();
    }

    private static ImageView heartOf(DictionaryDetailActivity word) {
        return word.findViewById(R.id.img_fav_dictionary_detail);
    }

    private static int resId(Drawable drawable) {
        // Gives the resource id the drawable was created from, so images are compared by resource.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static List<String> words(List<View> rows) {
        List<String> words = new ArrayList<>();
        for (View row : rows) words.add(text(row, R.id.tv_word_dictionary_rcy));
        return words;
    }

    private static View row(List<View> rows, String word) {
        // indexOf gives -1 for a word that isn't listed, and get(-1) then throws, which fails the
        // test.
        return rows.get(words(rows).indexOf(word));
    }

    private static void assertBadge(View row, String letter, int drawable) {
        View badge = row.findViewById(R.id.tv_first_letter_dictionary_rcy);
        assertEquals(letter, text(row, R.id.tv_first_letter_dictionary_rcy));
        // The badge's colour comes from its background drawable, not from an image source.
        assertEquals(drawable, resId(badge.getBackground()));
    }
}
