package garnora.biologymcqs;

import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.waitFor;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.barteksc.pdfviewer.PDFView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import garnora.biologymcqs.Activities.BooksActivity;
import garnora.biologymcqs.Activities.PdfReaderActivity;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuizDao;
import stubserver.StubServer;

/** Steps the books, downloads and diagrams tests share; they go through the app's own screens. */
final class BooksFlow {
    private BooksFlow() {
    }

    /** Online, no ad loaded, the stub server started; returns its address. */
    static String reset() {
        Screens.resetAds();
        Constents.internetAvailable = true;
        return StubServer.start();
    }

    /** Home (online) -> Books, with the list loaded from the server. */
    static BooksActivity books() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Constents.internetAvailable = true;
        home.findViewById(R.id.books_btn).performClick();
        BooksActivity books = open(home, BooksActivity.class);
        RecyclerView list = books.findViewById(R.id.rcy_books);
        waitFor("the books list", () -> list.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        return books;
    }

    /** Opens the reader that {@code from} started and waits until its loading dialog closes. */
    static PdfReaderActivity reader(Activity from) throws InterruptedException {
        PdfReaderActivity reader = open(from, PdfReaderActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the PDF bytes", () -> !loading.isShowing());
        return reader;
    }

    /** Pulls to refresh: runs the listener the screen gave the SwipeRefreshLayout. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) field(layout, SwipeRefreshLayout.class, "mListener")).onRefresh();
    }

    /** The bytes handed to the PDFView (no page is drawn here: its native renderer cannot load). */
    static byte[] pdfBytes(PDFView view) throws Exception {
        Object waiting = field(view, PDFView.class, "waitingDocumentConfigurator");
        Object task = field(view, PDFView.class, "decodingAsyncTask");
        Object source = waiting != null ? field(waiting, waiting.getClass(), "documentSource")
                : task != null ? field(task, task.getClass(), "docSource") : null;
        return source == null ? null : (byte[]) field(source, source.getClass(), "data");
    }

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** A file the stub server serves, from its data folder. */
    static byte[] served(String path) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/data", path));
    }

    static QuizDao dao() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries().build().quizDao();
    }
}
