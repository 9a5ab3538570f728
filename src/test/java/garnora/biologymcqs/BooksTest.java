/*
 * Robolectric tests of the books feature against the stub server. Most tests start from the home
 * screen with the online flag on and no ad loaded. They follow the books list into the PDF reader
 * or the chapter list and check which URL or stored file each tap opens. They also check that
 * Download writes the PDF into app storage and a row into the Room database, and refuses a second
 * copy of the same book or chapter. Static fields in Constents carry the chosen book, the stored
 * path and the ad count between screens, so the tests read them directly; the ad tests check that
 * a tap waits for an interstitial to close, or for one to fail to show.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.BooksFlow.books;
import static garnora.biologymcqs.BooksFlow.dao;
import static garnora.biologymcqs.BooksFlow.pdfBytes;
import static garnora.biologymcqs.BooksFlow.pull;
import static garnora.biologymcqs.BooksFlow.reader;
import static garnora.biologymcqs.BooksFlow.served;
import static garnora.biologymcqs.Screens.idle;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.rows;
import static garnora.biologymcqs.Screens.text;
import static garnora.biologymcqs.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import garnora.biologymcqs.Activities.BooksActivity;
import garnora.biologymcqs.Activities.BooksByChapterActivity;
import garnora.biologymcqs.Activities.PdfReaderActivity;
import garnora.biologymcqs.Activities.ReadBookActivity;
import garnora.biologymcqs.RoomDatabase.DownloadModelClass;
import garnora.biologymcqs.ads.InterstitialAdsLoader;

/** Books: the list from the server, the reader, downloads of books and chapters. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    /**
     * The stub server's base address returned by reset, used to build the expected PDF and
     * thumbnail URLs.
     */
    String server;

    @Before
    public void resetState() {
        // Resets the ad and online statics and starts the stub before each test, since static
        // state outlives a single test.
        server = BooksFlow.reset();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void booksListComesFromTheServerSearchNarrowsItAndRefreshReloadsIt() throws Exception {
        BooksActivity books = books();
        RecyclerView list = books.findViewById(R.id.rcy_books);
        // The stub serves four books; the later tests rely on rows 0, 1 and 2 being Cell Biology,
        // Genetics and Ecology.
        assertEquals(4, rows(books, R.id.rcy_books).size());

        ((EditText) books.findViewById(R.id.ed_search_book)).setText("GEN");
        // Typing GEN leaves only Genetics, so the search ignores case; tapping it stores the name
        // in Constents and opens the chapter list, because Genetics is a chaptered book.
        List<View> found = rows(books, R.id.rcy_books);
        assertEquals(1, found.size());
        found.get(0).performClick();
        assertEquals("Genetics", Constents.bookName);
        assertEquals(BooksByChapterActivity.class.getName(), shadowOf(books).getNextStartedActivity().getComponent().getClassName());

        // A refresh installs a new adapter, so waiting for a different adapter object shows that
        // the reload has finished.
        RecyclerView.Adapter<?> before = list.getAdapter();
        pull(books.findViewById(R.id.refresh_books));
        waitFor("the reloaded list", () -> list.getAdapter() != before);
        assertEquals(4, rows(books, R.id.rcy_books).size());
    }

    @Test
    public void aWholeBookOpensInTheReaderWithThePdfFromTheServer() throws Exception {
        BooksActivity books = books();
        rows(books, R.id.rcy_books).get(0).performClick();
        PdfReaderActivity reader = reader(books);
        assertEquals("Cell Biology", text(reader.findViewById(android.R.id.content), R.id.tv_book_name));
        // The reader gets exactly the bytes of the served file; they are read from the PDFView's
        // pending source because nothing is rendered.
        assertArrayEquals(served("books/cell_biology.pdf"), pdfBytes(reader.findViewById(R.id.pdfView)));
    }

    @Test
    public void downloadWritesTheFileAndRecordAndTheSecondTimeSaysAlreadyDownloaded() throws Exception {
        BooksActivity books = books();
        rows(books, R.id.rcy_books).get(0).performClick();
        PdfReaderActivity reader = reader(books);
        reader.findViewById(R.id.btn_book_download).performClick();
        // The download runs asynchronously and reports its result in a toast, which the wait
        // polls.
        waitFor("the download", () -> "Download Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The file is saved in app storage under the book name plus .pdf.
        assertArrayEquals(served("books/cell_biology.pdf"), Files.readAllBytes(reader.getFileStreamPath("Cell Biology.pdf").toPath()));
        List<DownloadModelClass> stored = dao().allDownloadedBooks();
        assertEquals(1, stored.size());
        // A whole book is stored with chapter flag no, chapter id as the text null, server id 1
        // and its file name as the URI, and the thumbnail bytes are saved with it.
        assertEquals(Arrays.asList("Cell Biology", "no", "null", "1", "Cell Biology.pdf"), Arrays.asList(stored.get(0).getBookName(),
                stored.get(0).getBookChap(), stored.get(0).getChapId(), stored.get(0).getBookServerId(), stored.get(0).getBookUri()));
        assertArrayEquals(served("thumbnail/cell_biology.png"), stored.get(0).getBookThumb());

        // A second tap finds the stored record, shows a toast and adds no row.
        reader.findViewById(R.id.btn_book_download).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao().allDownloadedBooks().size());
    }

    @Test
    public void aChapteredBookListsItsOwnChaptersAndAChapterOpensAndDownloadsUnderItsOwnName() throws Exception {
        BooksActivity books = books();
        // Row 1, Genetics, has chapters, so the tap opens the chapter list instead of the reader.
        rows(books, R.id.rcy_books).get(1).performClick();
        BooksByChapterActivity chapters = open(books, BooksByChapterActivity.class);
        assertEquals("Genetics", text(chapters.findViewById(android.R.id.content), R.id.tv_book_name_byChap));
        waitFor("the chapters", () -> ((RecyclerView) chapters.findViewById(R.id.rcy_books_by_chap)).getAdapter() != null);
        List<View> rows = rows(chapters, R.id.rcy_books_by_chap);
        // Each label is the chapter number and the chapter name, joined by labels().
        assertEquals(Arrays.asList("1 Inheritance", "2 DNA", "3 Mutation"), labels(rows));

        rows.get(1).performClick();
        PdfReaderActivity reader = reader(chapters);
        // A chapter carries its book's thumbnail URL, not one of its own.
        assertEquals(server + "/biology/thumbnail/genetics.png", reader.getIntent().getStringExtra("thumb"));
        assertArrayEquals(served("chapters/genetics_ch2.pdf"), pdfBytes(reader.findViewById(R.id.pdfView)));
        reader.findViewById(R.id.btn_book_download).performClick();
        waitFor("the download", () -> "Download Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // A chapter is saved as the book name plus the chapter number, Genetics2.pdf, with flag
        // yes, chapter id 2, its own name and the book's server id 2.
        assertArrayEquals(served("chapters/genetics_ch2.pdf"), Files.readAllBytes(reader.getFileStreamPath("Genetics2.pdf").toPath()));
        DownloadModelClass stored = dao().allDownloadedBooks().get(0);
        assertEquals(Arrays.asList("yes", "2", "DNA", "2"), Arrays.asList(stored.getBookChap(), stored.getChapId(), stored.getChapName(), stored.getBookServerId()));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aDownloadedBookOrChapterOpensItsStoredCopyAndTheOthersTheServerPdf() throws Exception {
        // Records are written straight into the database: Cell Biology as a whole book and
        // Genetics chapter 3, each with an empty thumbnail.
        dao().downloadBook(new DownloadModelClass(0, "Cell Biology", "Textbook", "d", "a", "no", "null", "null", "1", "Cell Biology.pdf", new byte[0]));
        dao().downloadBook(new DownloadModelClass(0, "Genetics", "Textbook", "d", "a", "yes", "3", "Mutation", "2", "Genetics3.pdf", new byte[0]));
        BooksActivity books = books();
        List<View> rows = rows(books, R.id.rcy_books);
        // The stored book opens ReadBookActivity with its file name in Constents.bookPath, while
        // Ecology, which is not stored, opens the reader on its server URL.
        rows.get(0).performClick();
        open(books, ReadBookActivity.class);
        assertEquals("Cell Biology.pdf", Constents.bookPath);
        rows.get(2).performClick();
        assertEquals(server + "/biology/books/ecology.pdf", open(books, PdfReaderActivity.class).getIntent().getStringExtra("book"));

        // Inside Genetics the same split holds per chapter: stored chapter 3 opens its file, and
        // chapter 1 opens from the server.
        rows.get(1).performClick();
        BooksByChapterActivity chapters = open(books, BooksByChapterActivity.class);
        waitFor("the chapters", () -> ((RecyclerView) chapters.findViewById(R.id.rcy_books_by_chap)).getAdapter() != null);
        rows = rows(chapters, R.id.rcy_books_by_chap);
        rows.get(2).performClick();
        open(chapters, ReadBookActivity.class);
        assertEquals("Genetics3.pdf", Constents.bookPath);
        rows.get(0).performClick();
        // Chapter 1's URL is expected under /EE/ rather than /biology/, the path the chapter list
        // hands to the reader.
        assertEquals(server + "/EE/books/genetics_ch1.pdf", open(chapters, PdfReaderActivity.class).getIntent().getStringExtra("book"));
    }

    @Test
    public void aChapterIsAlreadyDownloadedOnlyByItsOwnChapterId() throws Exception {
        // Only chapter 3 of Genetics is stored, so chapter 1 of the same book must still download.
        dao().downloadBook(new DownloadModelClass(0, "Genetics", "Textbook", "d", "a", "yes", "3", "Mutation", "2", "Genetics3.pdf", new byte[0]));
        BooksActivity books = books();
        rows(books, R.id.rcy_books).get(1).performClick();
        BooksByChapterActivity chapters = open(books, BooksByChapterActivity.class);
        waitFor("the chapters", () -> ((RecyclerView) chapters.findViewById(R.id.rcy_books_by_chap)).getAdapter() != null);
        ((EditText) chapters.findViewById(R.id.ed_search_book_chap)).setText("inh");
        // The search inh matches Inheritance alone regardless of case, and the tapped row is still
        // chapter 1.
        List<View> rows = rows(chapters, R.id.rcy_books_by_chap);
        assertEquals(Arrays.asList("1 Inheritance"), labels(rows));
        rows.get(0).performClick();
        PdfReaderActivity reader = reader(chapters);
        reader.findViewById(R.id.btn_book_download).performClick();
        waitFor("the download", () -> "Download Successfully".equals(ShadowToast.getTextOfLatestToast()));
        reader.findViewById(R.id.btn_book_download).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        // Two rows remain, the seeded chapter 3 and the new chapter 1, so the already-downloaded
        // check goes by chapter id and not by book.
        assertEquals(2, dao().allDownloadedBooks().size());
    }

    @Test
    public void withAnAdLoadedTheBookOpensOnlyWhenTheAdIsClosed() throws Exception {
        BooksActivity books = books();
        // Loads an interstitial through the app's loader; idling lets the load callback store it
        // in Constents.
        InterstitialAdsLoader.loadInterstitialAd(books, books.getString(R.string.intersititial_ad_id));
        idle();
        List<View> rows = rows(books, R.id.rcy_books);
        rows.get(2).performClick();
        // With an ad loaded, the tap shows the ad first and starts no screen yet.
        assertNull(shadowOf(books).getNextStartedActivity());
        // Idling lets the ad close, after which the book opens and the shown-ads count becomes 1.
        idle();
        assertEquals(server + "/biology/books/ecology.pdf", open(books, PdfReaderActivity.class).getIntent().getStringExtra("book"));
        assertEquals(1, Constents.adsCount);
        // The ad is used up: the next tap opens at once and the count stays.
        rows.get(0).performClick();
        // The shown ad is used up, so this tap opens the reader at once and the count stays at 1.
        open(books, PdfReaderActivity.class);
        assertEquals(1, Constents.adsCount);
    }

    /** An ad that fails to show is dropped and the book, then its chapter, opens all the same. */
    @Test
    public void whenTheAdFailsToShowTheBookAndTheChapterStillOpen() throws Exception {
        BooksActivity books = books();
        // Screens.loadSpentAd puts in place an ad that fails to show, and the tap must still go on
        // to open the chapter list.
        Screens.loadSpentAd(books);
        rows(books, R.id.rcy_books).get(1).performClick();
        idle();
        BooksByChapterActivity chapters = open(books, BooksByChapterActivity.class);
        waitFor("the chapters", () -> ((RecyclerView) chapters.findViewById(R.id.rcy_books_by_chap)).getAdapter() != null);
        // A second failing ad on the chapter list checks that chapter taps also open when showing
        // fails.
        Screens.loadSpentAd(chapters);
        rows(chapters, R.id.rcy_books_by_chap).get(0).performClick();
        idle();
        assertEquals(server + "/EE/books/genetics_ch1.pdf", open(chapters, PdfReaderActivity.class).getIntent().getStringExtra("book"));
    }

    /** A book the server cannot give is not shown, and Download then saves nothing. */
    @Test
    public void aBookThatFailsToLoadIsNotShownAndDownloadSavesNothing() throws Exception {
        // The reader and its download take the book's name, chapter flag and id from these
        // statics, so they are set by hand when the reader is built straight from an intent.
        Constents.bookName = "Missing";
        Constents.bookChap = "no";
        Constents.bookId = "9";
        Intent intent = new Intent().putExtra("book", server + "/biology/books/missing.pdf")
                .putExtra("thumb", server + "/biology/thumbnail/genetics.png");
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closes on failure too, so the wait ends once the error has been
        // reported.
        waitFor("the failed load", () -> !loading.isShowing());
        assertEquals("Communication server error", ShadowToast.getTextOfLatestToast());
        // No bytes reached the PDFView, so nothing is shown.
        assertNull(pdfBytes(reader.findViewById(R.id.pdfView)));

        reader.findViewById(R.id.btn_book_download).performClick();
        // Downloading the missing file reports failure and leaves neither a record nor a file.
        waitFor("the failed download", () -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, dao().allDownloadedBooks().size());
        assertFalse(reader.getFileStreamPath("Missing.pdf").exists());
    }

    /**
     * Joins each row's chapter number and name with a space, e.g. 1 and Inheritance give 1
     * Inheritance.
     */
    private static List<String> labels(List<View> rows) {
        String[] labels = new String[rows.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = text(rows.get(i), R.id.tv_chap_no_chap_rcy) + " " + text(rows.get(i), R.id.tv_name_book_chap_rcy);
        return Arrays.asList(labels);
    }
}
