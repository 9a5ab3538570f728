/*
 * Robolectric tests of the dictionary screens against a local stub server. The word list is
 * fetched over the network, filtered by the toolbar search and opened into a meaning screen that
 * shows either text or a Picasso-loaded image. Words can be bookmarked into the database from the
 * list or from the meaning screen. Because server replies and image loads arrive asynchronously,
 * the helpers advance the main looper and the wall clock together until a condition holds. The
 * last test points the biology.server property at a closed port to check the offline message, then
 * calls StubServer.start again in a finally block.
 */
package alnolin.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;


import alnolin.biology.Dictionary.Dictionary;
import alnolin.biology.Dictionary.ShowBookmarks;
import alnolin.biology.Dictionary.WordMeaning;
import stubserver.StubServer;

/** The other version's online dictionary against the stub server's showWords.php. */
@RunWith(RobolectricTestRunner.class)
public class OnlineDictionaryTest {

    /**
     * Runs before each test, so every test talks to a started stub server.
     */
    @Before
    public void startServer() {
        StubServer.start();
        // Android creates the providers an app declares when it starts; Robolectric does not, so
        // Picasso's (which gives Picasso.get() its context) is set up here.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Lets real and looper time pass (Picasso posts its results after a delay) until condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms, about ten seconds, before the final assertion fails;
        // each round both advances looper time and sleeps, so background threads can finish.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A last idle runs anything posted during the final sleep, and then the condition is
        // checked once more.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static Dictionary openDictionary() throws InterruptedException {
        Dictionary dictionary = Robolectric.buildActivity(Dictionary.class).setup().get();
        RecyclerView list = dictionary.findViewById(R.id.recyclerview);
        // Waits for both an adapter and a bound first row, since the list is filled only after the
        // server reply is handled.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        return dictionary;
    }

    /**
     * Only laid-out rows have a view holder; asking for a position that is not bound makes this
     * throw a NullPointerException.
     */
    private static View row(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId))
                .findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(Activity activity, int listId, int position, int nameId) {
        return ((TextView) row(activity, listId, position).findViewById(nameId)).getText().toString();
    }

    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a word in the list and starts the WordMeaning screen it asks for. */
    private static WordMeaning openWord(Dictionary dictionary, int position) {
        // The tap is made on the row's linearlayout view, which the test expects to start the
        // meaning screen.
        row(dictionary, R.id.recyclerview, position).findViewById(R.id.linearlayout).performClick();
        Intent intent = nextStarted();
        assertEquals(WordMeaning.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WordMeaning.class, intent).setup().get();
    }

    @Test
    public void wordListComesFromTheServerAndSearchNarrowsIt() throws Exception {
        Dictionary dictionary = openDictionary();
        // The stub serves four words, each shown with its first letter as an index; Allele comes
        // first, under A.
        assertEquals(4, count(dictionary, R.id.recyclerview));
        assertEquals("Allele", name(dictionary, R.id.recyclerview, 0, R.id.wordname));
        assertEquals("A", name(dictionary, R.id.recyclerview, 0, R.id.indexalphabet));

        SearchView search = (SearchView) ((Toolbar) dictionary.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.search).getActionView();
        // The upper-case query still matches Biome, so the filter ignores case; clearing the query
        // brings back all four words.
        search.setQuery("BIO", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(dictionary, R.id.recyclerview));
        assertEquals("Biome", name(dictionary, R.id.recyclerview, 0, R.id.wordname));

        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, count(dictionary, R.id.recyclerview));
    }

    @Test
    public void aWordOpensItsMeaningTextOrImage() throws Exception {
        Dictionary dictionary = openDictionary();

        WordMeaning text = openWord(dictionary, 0);
        assertEquals("Allele", ((TextView) text.findViewById(R.id.selectedwordtext)).getText().toString());
        TextView meaning = text.findViewById(R.id.wordmeaningtext);
        assertEquals("One of the forms of a gene.", meaning.getText().toString());
        assertEquals(View.VISIBLE, meaning.getVisibility());
        // A word that has meaning text shows the text view and hides the image view.
        assertEquals(View.GONE, text.findViewById(R.id.meaningimage).getVisibility());

        // Chloroplast has no meaning text, only an image served by the stub.
        WordMeaning image = openWord(dictionary, 2);
        assertEquals("Chloroplast", ((TextView) image.findViewById(R.id.selectedwordtext)).getText().toString());
        assertEquals(View.GONE, image.findViewById(R.id.wordmeaningtext).getVisibility());
        ImageView picture = image.findViewById(R.id.meaningimage);
        assertEquals(View.VISIBLE, picture.getVisibility());
        View progress = image.findViewById(R.id.progressBar);
        // The progress bar hides once the image load finishes, so the drawable is checked only
        // after that.
        await(() -> progress.getVisibility() == View.GONE);
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void bookmarksAreSavedListedAndDeleted() throws Exception {
        Dictionary dictionary = openDictionary();

        // Bookmark Biome from the list: saved, and its button hides.
        View listButton = row(dictionary, R.id.recyclerview, 1).findViewById(R.id.bookmark);
        // Row 1 is Biome; bookmarking it from the list shows a toast and hides that row's button.
        listButton.performClick();
        assertEquals("Added as Bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, listButton.getVisibility());

        // Bookmark Allele from its meaning screen: saved, and the button hides.
        WordMeaning allele = openWord(dictionary, 0);
        View button = allele.findViewById(R.id.bookmarksimageview);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The meaning screen's toast is singular, unlike the list's, so each message shows which
        // path saved the word.
        assertEquals("Added as Bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, button.getVisibility());
        // Opened again, a saved word offers no bookmark button.
        assertEquals(View.GONE, openWord(dictionary, 1).findViewById(R.id.bookmarksimageview).getVisibility());

        ((Toolbar) dictionary.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.bookmarks, 0);
        // The bookmarks menu item starts the bookmark list, which shows entries in the order they
        // were saved: Biome, then Allele.
        Intent show = shadowOf(dictionary).getNextStartedActivity();
        assertEquals(ShowBookmarks.class.getName(), show.getComponent().getClassName());
        ShowBookmarks bookmarks = Robolectric.buildActivity(ShowBookmarks.class, show).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count(bookmarks, R.id.bookmarkrecyclerview));
        assertEquals("Biome", name(bookmarks, R.id.bookmarkrecyclerview, 0, R.id.bookmarkwordname));
        assertEquals("Allele", name(bookmarks, R.id.bookmarkrecyclerview, 1, R.id.bookmarkwordname));

        // Deleting Biome removes it; the list is reopened from the database.
        row(bookmarks, R.id.bookmarkrecyclerview, 0).findViewById(R.id.bookmarkimageview).performClick();
        // The delete toast is matched exactly as the screen spells it.
        assertEquals("Bookmmark removed", ShadowToast.getTextOfLatestToast());
        // After a delete the screen starts itself again, and the new instance shows the one entry
        // left in the database.
        Intent reopened = nextStarted();
        assertEquals(ShowBookmarks.class.getName(), reopened.getComponent().getClassName());
        ShowBookmarks after = Robolectric.buildActivity(ShowBookmarks.class, reopened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(after, R.id.bookmarkrecyclerview));
        assertEquals("Allele", name(after, R.id.bookmarkrecyclerview, 0, R.id.bookmarkwordname));
    }

    @Test
    public void serverDownShowsNoInternetAccess() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves that
        // port with nothing listening, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The activity built next is expected to reach the server through this property, so its
        // word request fails and it shows the offline toast.
        System.setProperty("biology.server", "http://127.0.0.1:" + closedPort);
        try {
            Robolectric.buildActivity(Dictionary.class).setup();
            await(() -> "No internet Access".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Runs even when the toast never appears, so later tests start with the stub server
            // started again.
            StubServer.start();
        }
    }
}
