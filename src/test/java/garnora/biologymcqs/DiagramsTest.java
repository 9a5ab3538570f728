/*
 * Tests the diagram screens against the stub server whose base address BooksFlow.reset returns:
 * reaching the list from the home screen, the two-column grid and pull to refresh, a diagram's
 * image and share intent, a failed ad, and the error path when the server is unreachable or
 * answers an error. diagrams() is the shared way in; it marks the internet as available before the
 * click and then waits until the list has an adapter. The error test points the client at other
 * addresses through a system property and clears RetrofitClient's cached instance by reflection,
 * clearing it again and calling StubServer.start in finally.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.BooksFlow.pull;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.rows;
import static garnora.biologymcqs.Screens.text;
import static garnora.biologymcqs.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garnora.biologymcqs.Activities.BooksActivity;
import garnora.biologymcqs.Activities.BooksByChapterActivity;
import garnora.biologymcqs.Activities.DiagramDetailActivity;
import garnora.biologymcqs.Activities.DiagramsActivity;
import garnora.biologymcqs.server.RetrofitClient;
import stubserver.StubServer;

/** Diagrams: the list from the server, a diagram's detail and share, the server not answering. */
@RunWith(RobolectricTestRunner.class)
public class DiagramsTest {
    /**
     * Base address of the stub server, used to build the image addresses the tests expect.
     */
    String server;

    @Before
    public void resetState() {
        server = BooksFlow.reset();
    }

    private DiagramsActivity diagrams() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set after the home screen is built and before the click, so the diagrams screen sees the
        // flag when it opens.
        Constents.internetAvailable = true;
        home.findViewById(R.id.diagram_btn).performClick();
        DiagramsActivity diagrams = open(home, DiagramsActivity.class);
        RecyclerView list = diagrams.findViewById(R.id.rcy_diagrams);
        // The adapter is set only once the list has come back from the server, so the test polls
        // instead of reading the rows at once.
        waitFor("the diagrams", () -> list.getAdapter() != null);
        return diagrams;
    }

    @Test
    public void diagramsAreListedInTwoColumnsAndRefreshLoadsThemAgain() throws Exception {
        DiagramsActivity diagrams = diagrams();
        RecyclerView list = diagrams.findViewById(R.id.rcy_diagrams);
        // Two columns: the four diagrams fill two rows.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Animal Cell", "Plant Cell", "Human Heart", "Neuron"), titles(rows(diagrams, R.id.rcy_diagrams)));

        // A reload sets a new adapter, so a change in identity from this reference shows that the
        // reload finished; the wait also needs the loading dialog to have closed.
        RecyclerView.Adapter<?> before = list.getAdapter();
        pull(diagrams.findViewById(R.id.refresh_layout));
        waitFor("the reloaded list", () -> list.getAdapter() != before && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, rows(diagrams, R.id.rcy_diagrams).size());
    }

    @Test
    public void aDiagramOpensWithItsImageFromTheServerAndItsTitleAndShares() throws Exception {
        DiagramsActivity diagrams = diagrams();
        // Index 2 is "Human Heart" in the order checked above.
        rows(diagrams, R.id.rcy_diagrams).get(2).performClick();
        DiagramDetailActivity detail = open(diagrams, DiagramDetailActivity.class);
        // The image extra is the server's base address plus the diagram's path, so it follows
        // whatever port the stub server runs on.
        assertEquals(server + "/biology/diagrams/human_heart.png", detail.getIntent().getStringExtra("diagramImage"));
        // The detail views are looked up from the content root.
        View screen = detail.findViewById(android.R.id.content);
        assertEquals("Human Heart", text(screen, R.id.tv_title_diagram_detail));
        waitFor("the image", () -> ((ImageView) screen.findViewById(R.id.img_diagram_detail)).getDrawable() != null);
        // The progress bar is hidden once the image has a drawable.
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar_image).getVisibility());

        screen.findViewById(R.id.share_diagram_btn).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent; its text is the title, a
        // newline, then the image address.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Human Heart\n" + server + "/biology/diagrams/human_heart.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** An ad that fails to show is dropped and the diagram opens all the same. */
    @Test
    public void whenTheAdFailsToShowTheDiagramStillOpens() throws Exception {
        DiagramsActivity diagrams = diagrams();
        // Screens.idle lets the ad's failure callback run before the test looks for the opened
        // detail screen.
        Screens.loadSpentAd(diagrams);
        rows(diagrams, R.id.rcy_diagrams).get(0).performClick();
        Screens.idle();
        assertEquals("Animal Cell", open(diagrams, DiagramDetailActivity.class).getIntent().getStringExtra("diagramTitle"));
    }

    @Test
    public void whenTheServerDoesNotAnswerOrAnswersAnErrorTheErrorToastShowsAndTheLoadingDialogCloses() throws Exception {
        int closedPort;
        // Binding to port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Field instance = RetrofitClient.class.getDeclaredField("retrofitClient");
        instance.setAccessible(true);
        Constents.bookId = "2";
        try {
            // Two ways to fail: a port with no listener, and a path on the stub server that
            // answers with an error.
            for (String address : new String[]{"http://127.0.0.1:" + closedPort, server + "/missing"}) {
                // RetrofitClient reads the address once: drop its instance so the next one reads this one.
                instance.set(null, null);
                // The new client instance takes its base address from this property.
                System.setProperty("biology.server", address);
                for (Class<? extends Activity> screen : Arrays.asList(DiagramsActivity.class, BooksActivity.class, BooksByChapterActivity.class)) {
                    // Cleared for each screen so a toast left by the screen before can't satisfy
                    // the wait.
                    ShadowToast.reset();
                    Robolectric.buildActivity(screen).setup();
                    // The latest dialog right after setup is the screen's loading dialog, kept so
                    // the test can check that it closed.
                    Dialog loading = ShadowDialog.getLatestDialog();
                    waitFor("the error toast", () -> "Communication server error".equals(ShadowToast.getTextOfLatestToast()));
                    assertFalse(loading.isShowing());
                }
            }
        } finally {
            // Run in finally so that later tests build a fresh client and have the stub server
            // started again, even when an assertion above fails.
            instance.set(null, null);
            StubServer.start();
        }
    }

    private static List<String> titles(List<View> rows) {
        List<String> titles = new ArrayList<>();
        // Titles are read in row order, so the comparison above also checks the order of the list.
        for (View row : rows) titles.add(text(row, R.id.tv_title_diagram_rcy));
        return titles;
    }
}
