/*
 * Fetches the book list from the server and shows it in a grid that the user can filter by name or
 * reload with a swipe. onCreate wires the views, the banner ad and the listeners, then calls
 * getBookList. getBookList shows a blocking progress dialog and enqueues a Retrofit call. On
 * success it replaces bookList and builds a fresh adapter; on failure it shows a toast. filter
 * reads bookList and hands its matches to the adapter. bookList and adapter are the state shared
 * by the callbacks and filter, and each successful load replaces both.
 */
package garnora.biologymcqs.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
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

import garnora.biologymcqs.Adapters.AdapterBook;
import garnora.biologymcqs.ModelClasses.BookModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.server.ResponseBook;
import garnora.biologymcqs.server.RetrofitClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the books fetched from the server in a two-column grid, with a search by name and a
 * button to the downloaded books.
 */
public class BooksActivity extends AppCompatActivity {
    RecyclerView rcyBooks;
    EditText edSearch;
    TextView btnDownloaded;
    SwipeRefreshLayout refreshLayout;
    ProgressDialog progressDialog;
    /**
     * Starts empty and is replaced by the list from each successful response, so filter always
     * searches the latest load.
     */
    List<BookModelClass> bookList = new ArrayList<>();
    /**
     * Stays null until the first successful response sets it; filter calls into it.
     */
    AdapterBook adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        rcyBooks = findViewById(R.id.rcy_books);
        edSearch = findViewById(R.id.ed_search_book);
        btnDownloaded = findViewById(R.id.btn_downloaded_books);
        refreshLayout = findViewById(R.id.refresh_books);

        AdView adView = findViewById(R.id.book_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        // Dismissed only by the request callbacks below.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // Opens DownloadedActivity without finishing this screen, so Back returns to the grid.
        btnDownloaded.setOnClickListener(v -> startActivity(new Intent(this, DownloadedActivity.class)));

        // Only afterTextChanged acts, once per edit, passing the whole current text rather than
        // the changed range.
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

        getBookList();
        refreshLayout.setOnRefreshListener(() -> {
            getBookList();
            // The progress dialog shows the loading state, so the swipe spinner stops at once.
            refreshLayout.setRefreshing(false);
        });
    }

    /**
     * Builds a new list on each call and leaves bookList untouched. Empty text matches every book
     * because contains("") is true. For example, "BIO" lowercases to "bio" and keeps "Cell
     * Biology".
     */
    private void filter(String text) {
        ArrayList<BookModelClass> filteredList = new ArrayList<>();
        for (BookModelClass item : bookList) {
            // Case-insensitive substring match on the book name, in server order.
            if (item.getBookName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filterListBook(filteredList);
    }

    /**
     * Each call builds a new Call, so a swipe while a load is pending starts a second request.
     * Retrofit on Android runs these callbacks on the main thread, so they can touch views and the
     * dialog.
     */
    private void getBookList() {
        progressDialog.show();
        Call<ResponseBook> call = RetrofitClient.getInstance().getApi().getBook();
        call.enqueue(new Callback<ResponseBook>() {
            @Override
            public void onResponse(Call<ResponseBook> call, Response<ResponseBook> response) {
                // An error status comes with no body: it fails as an unanswered call does.
                if (response.body() == null) {
                    // Routes through onFailure so that the dialog dismissal and the toast live in
                    // one place.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                bookList = response.body().getBookList();
                // A new layout manager and adapter on every load, so a refresh replaces the list.
                RecyclerView.LayoutManager booksManager = new GridLayoutManager(BooksActivity.this, 2);
                ((GridLayoutManager) booksManager).setOrientation(RecyclerView.VERTICAL);
                rcyBooks.setLayoutManager(booksManager);
                // The adapter gets the same list object just stored in bookList.
                adapter = new AdapterBook(BooksActivity.this, bookList);
                rcyBooks.setAdapter(adapter);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBook> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BooksActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
