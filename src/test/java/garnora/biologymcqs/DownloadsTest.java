/*
 * Seeds downloads as a finished download leaves them, a PDF file in the app's private storage plus
 * a DownloadModelClass record, then checks DownloadedActivity's list, search, offline reading,
 * deleting with its confirm dialog, and a failed ad. Each test resets BooksFlow and sets the
 * offline flag before any screen is built. The stored helper writes the bytes the stub server
 * serves for a path, so the reader's bytes can be compared with the source. The label helper joins
 * a row's book name and chapter text with a space, which is how the rows are compared.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.BooksFlow.dao;
import static garnora.biologymcqs.BooksFlow.pdfBytes;
import static garnora.biologymcqs.BooksFlow.served;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.rows;
import static garnora.biologymcqs.Screens.text;
import static garnora.biologymcqs.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import garnora.biologymcqs.Activities.DownloadedActivity;
import garnora.biologymcqs.Activities.ReadBookActivity;
import garnora.biologymcqs.RoomDatabase.DownloadModelClass;

/** Downloads: the list, search, reading offline and deleting. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    Context app;

    @Before
    public void resetState() throws Exception {
        BooksFlow.reset();
        // Set before any screen is built, so DownloadedActivity and the reader start with the
        // offline flag.
        Constents.internetAvailable = false;
        app = RuntimeEnvironment.getApplication();
    }

    /** What a finished download leaves: the file under its name and the record. */
    private void stored(String file, String name, String chap, String chapId, String chapName, String pdf) throws Exception {
        // MODE_PRIVATE writes into the app's files directory, where getFileStreamPath later finds
        // the file by the same name.
        try (FileOutputStream out = app.openFileOutput(file, Context.MODE_PRIVATE)) {
            out.write(served(pdf));
        }
        // The chapter flag, id and name decide the chapter label, and file is the stored name that
        // reading and deleting use.
        dao().downloadBook(new DownloadModelClass(0, name, "Textbook", "d", "a", chap, chapId, chapName, "1", file, served("thumbnail/genetics.png")));
    }

    private DownloadedActivity downloads() {
        return Robolectric.buildActivity(DownloadedActivity.class).setup().get();
    }

    @Test
    public void downloadsAreListedSearchedReadOfflineAndDeleted() throws Exception {
        // A whole book: chapter flag "no" and the id and name given as the string "null".
        stored("Cell Biology.pdf", "Cell Biology", "no", "null", "null", "books/cell_biology.pdf");
        stored("Genetics2.pdf", "Genetics", "yes", "2", "DNA", "chapters/genetics_ch2.pdf");
        DownloadedActivity downloads = downloads();
        List<View> rows = rows(downloads, R.id.rcy_downloaded_books);
        // With no chapter the chapter text is empty, giving "Cell Biology "; with one it reads
        // "Chap: (DNA)", giving "Genetics Chap: (DNA)".
        assertEquals(Arrays.asList("Cell Biology ", "Genetics Chap: (DNA)"), Arrays.asList(label(rows.get(0)), label(rows.get(1))));

        EditText search = downloads.findViewById(R.id.ed_search_downloaded_book);
        // Searching with an empty field sets the error "Empty" on the search box.
        downloads.findViewById(R.id.tv_search).performClick();
        assertEquals("Empty", String.valueOf(search.getError()));
        // "GEN" matches "Genetics" because case is ignored.
        search.setText("GEN");
        downloads.findViewById(R.id.tv_search).performClick();
        rows = rows(downloads, R.id.rcy_downloaded_books);
        assertEquals(Arrays.asList("Genetics Chap: (DNA)"), Arrays.asList(label(rows.get(0))));
        assertEquals(1, rows.size());
        // A book without chapter, in a row that showed one, shows no chapter label.
        search.setText("CELL");
        downloads.findViewById(R.id.tv_search).performClick();
        assertEquals("Cell Biology ", label(rows(downloads, R.id.rcy_downloaded_books).get(0)));
        // The search is set back to "GEN" so that row 0 is the Genetics chapter for reading and
        // deleting.
        search.setText("GEN");
        downloads.findViewById(R.id.tv_search).performClick();
        rows = rows(downloads, R.id.rcy_downloaded_books);

        rows.get(0).findViewById(R.id.tv_read_book).performClick();
        ReadBookActivity read = open(downloads, ReadBookActivity.class);
        // The PDF loads after the reader opens, so the test polls; pdfBytes throws a checked
        // exception, which the lambda wraps in an AssertionError.
        waitFor("the stored PDF", () -> {
            try {
                return pdfBytes(read.findViewById(R.id.pdfView_read_book)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The reader shows the stored chapter file, byte for byte what the server serves.
        assertArrayEquals(served("chapters/genetics_ch2.pdf"), pdfBytes(read.findViewById(R.id.pdfView_read_book)));

        // The confirmed delete removes only Genetics2.pdf and its record; Cell Biology's file and
        // record stay.
        rows.get(0).findViewById(R.id.btn_delete_book).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_done_delete).performClick();
        assertEquals("Delete Successful", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getFileStreamPath("Genetics2.pdf").exists());
        assertTrue(app.getFileStreamPath("Cell Biology.pdf").exists());
        assertEquals(Arrays.asList("Cell Biology"), Arrays.asList(dao().allDownloadedBooks().get(0).getBookName()));
        assertEquals(1, dao().allDownloadedBooks().size());
        // The shown list held only the "GEN" match, so after the delete it has no rows while one
        // record is still stored.
        assertEquals(0, rows(downloads, R.id.rcy_downloaded_books).size());
    }

    @Test
    public void withNoDownloadsTheNotFoundTextShowsAndSearchDoesNothing() {
        DownloadedActivity downloads = downloads();
        // With no records the not-found text shows and the list is GONE.
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.tv_not_found).getVisibility());
        assertEquals(View.GONE, downloads.findViewById(R.id.rcy_downloaded_books).getVisibility());
        downloads.findViewById(R.id.tv_search).performClick();
        // Here the empty search sets no error, unlike the same click when there are downloads.
        assertNull(((EditText) downloads.findViewById(R.id.ed_search_downloaded_book)).getError());
    }

    @Test
    public void cancellingTheDeleteKeepsTheFileAndTheRecord() throws Exception {
        stored("Ecology.pdf", "Ecology", "no", "null", "null", "books/ecology.pdf");
        DownloadedActivity downloads = downloads();
        rows(downloads, R.id.rcy_downloaded_books).get(0).findViewById(R.id.btn_delete_book).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves the file, the record and the row in place.
        confirm.findViewById(R.id.tv_cancel_delete).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(app.getFileStreamPath("Ecology.pdf").exists());
        assertEquals(1, dao().allDownloadedBooks().size());
        assertEquals(1, rows(downloads, R.id.rcy_downloaded_books).size());
    }

    /** An ad that fails to show is dropped and Read opens the book all the same. */
    @Test
    public void whenTheAdFailsToShowReadStillOpensTheBook() throws Exception {
        stored("Ecology.pdf", "Ecology", "no", "null", "null", "books/ecology.pdf");
        DownloadedActivity downloads = downloads();
        Screens.loadSpentAd(downloads);
        rows(downloads, R.id.rcy_downloaded_books).get(0).findViewById(R.id.tv_read_book).performClick();
        // idle() lets the ad's failure callback run before the reader is looked for.
        Screens.idle();
        open(downloads, ReadBookActivity.class);
        // Read sets Constents.bookPath to the stored file name.
        assertEquals("Ecology.pdf", Constents.bookPath);
    }

    private static String label(View row) {
        // Joins the two texts with a space even when the chapter text is empty, so a book with no
        // chapter ends with a trailing space.
        return text(row, R.id.tv_book_name_rcy_downloaded) + " " + text(row, R.id.tv_chap_name_rcy_downloaded);
    }
}
