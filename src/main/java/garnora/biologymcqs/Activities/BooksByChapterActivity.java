/*
 * Fetches the chapters of one book from the server and lists them in a single column, with a
 * search by chapter name and swipe-to-reload. The book id and its display name come from the
 * static fields Constents.bookId and Constents.bookName, so the caller must set them before
 * starting this screen. onCreate reads the thumbnail extra, wires views, ad and listeners, then
 * calls getChapterList. getChapterList shows a blocking dialog and enqueues the request; success
 * replaces chapterList and the adapter, and failure shows a toast. filter searches chapterList and
 * passes its matches to the adapter.
 */
package garnora.biologymcqs.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import garnora.biologymcqs.Adapters.AdapterBookByChap;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.BookByChapterModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.server.ResponseBookChap;
import garnora.biologymcqs.server.RetrofitClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the chapters of the book in Constents.bookId, fetched from the server, with a search by
 * chapter name. The "thumbnail" extra is the book's cover link, handed on to the PDF reader.
 */
public class BooksByChapterActivity extends AppCompatActivity {
    RecyclerView rcyChapters;
    EditText edSearch;
    TextView tvBookName;
    SwipeRefreshLayout refreshLayout;
    ProgressDialog progressDialog;
    /**
     * Empty until a response arrives, then replaced whole by each successful load; filter reads
     * whichever list is current.
     */
    List<BookByChapterModelClass> chapterList = new ArrayList<>();
    /**
     * Null until the first successful response creates it.
     */
    AdapterBookByChap adapter;
    /**
     * Read once in onCreate; it is null if the caller put no "thumbnail" extra, and every adapter
     * built here receives that same value.
     */
    String thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_by_chapter);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        thumbnail = getIntent().getStringExtra("thumbnail");

        rcyChapters = findViewById(R.id.rcy_books_by_chap);
        edSearch = findViewById(R.id.ed_search_book_chap);
        tvBookName = findViewById(R.id.tv_book_name_byChap);
        refreshLayout = findViewById(R.id.refresh_chapter);

        // Reads the static name set by the caller; it is not refreshed on reload.
        tvBookName.setText(Constents.bookName);

        AdView adView = findViewById(R.id.book_chap_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        // Dismissed only by the request callbacks below.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // Only afterTextChanged acts, passing the full current text on every edit.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });

        getChapterList();
        refreshLayout.setOnRefreshListener(() -> {
            getChapterList();
            // The progress dialog shows the loading state, so the swipe spinner stops at once.
            refreshLayout.setRefreshing(false);
        });
    }

    /**
     * Leaves chapterList unchanged and builds a new match list on every keystroke. Empty text
     * keeps every chapter, since contains("") is true. For example, "GEN" lowercases to "gen" and
     * keeps "Genetics and Evolution".
     */
    private void filter(String text) {
        ArrayList<BookByChapterModelClass> filteredList = new ArrayList<>();
        for (BookByChapterModelClass item : chapterList) {
            // Case-insensitive substring match on the chapter name, in server order.
            if (item.getChapName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filterListBookChap(filteredList);
    }

    /**
     * Reads Constents.bookId at call time, so a refresh asks for whatever id is stored then. Each
     * call makes a new Call, and Retrofit delivers its callbacks on the main thread.
     */
    private void getChapterList() {
        progressDialog.show();
        Call<ResponseBookChap> call = RetrofitClient.getInstance().getApi().getChapter(Constents.bookId);
        call.enqueue(new Callback<ResponseBookChap>() {
            @Override
            public void onResponse(Call<ResponseBookChap> call, Response<ResponseBookChap> response) {
                // An error status comes with no body: it fails as an unanswered call does.
                if (response.body() == null) {
                    // Routes through onFailure so that the dialog dismissal and the toast are
                    // handled in one place.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                chapterList = response.body().getChapterList();
                // A new layout manager and adapter on every load, so a refresh replaces the list.
                RecyclerView.LayoutManager chapterManager = new GridLayoutManager(BooksByChapterActivity.this, 1);
                ((GridLayoutManager) chapterManager).setOrientation(RecyclerView.VERTICAL);
                rcyChapters.setLayoutManager(chapterManager);
                adapter = new AdapterBookByChap(BooksByChapterActivity.this, chapterList, thumbnail);
                rcyChapters.setAdapter(adapter);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBookChap> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BooksByChapterActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
