/*
 * Shows the books recorded as downloaded in Room, or a not-found message when there are none.
 * Search runs only when the search label is tapped, not while typing. It filters by
 * case-insensitive substring of the book name and passes the matches to the adapter. The back
 * button uses the normal back handling.
 */
package garnora.biologymcqs.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import garnora.biologymcqs.Adapters.AdapterDownloaded;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.DownloadModelClass;
import garnora.biologymcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

public class DownloadedActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageButton btnBack;
    EditText edSearch;
    TextView tvNotFound, tvSearch;
    /**
     * Replaced by the DAO result in fetchDownloadedBooks; the search guard and filter both read
     * it.
     */
    List<DownloadModelClass> booksList = new ArrayList<>();
    AdapterDownloaded adapter;
    private Handler handler = new Handler();
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        btnBack = findViewById(R.id.back_press);
        tvNotFound = findViewById(R.id.tv_not_found);
        recyclerView = findViewById(R.id.rcy_downloaded_books);
        edSearch = findViewById(R.id.ed_search_downloaded_book);
        tvSearch = findViewById(R.id.tv_search);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is created only when at least one book exists, so this check keeps
                // filter from being used before an adapter exists.
                if (booksList.size() > 0) {
                    if (edSearch.getText().toString().isEmpty()) {
                        // An empty query only flags the field and leaves the list shown as it is.
                        edSearch.setError("Empty");
                    } else {
                        filter(edSearch.getText().toString());
                    }
                }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        fetchDownloadedBooks();
    }


    private void filter(String text) {
        ArrayList<DownloadModelClass> filteredList = new ArrayList<>();
        for (DownloadModelClass item : booksList) {
            // Substring match ignoring case: "bio" matches "Molecular Biology".
            if (item.getBookName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filterListDownloaded(filteredList);
    }

    private void fetchDownloadedBooks() {
        booksList.clear();
        QuizDao quizDao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().fallbackToDestructiveMigration().build().quizDao();
        // The field is replaced by the DAO's list; the clear() above only emptied the earlier list
        // object.
        booksList = quizDao.allDownloadedBooks();
        // With no rows, the list is hidden, the not-found text is shown, and no adapter is set.
        if (booksList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            RecyclerView.LayoutManager booksManager = new GridLayoutManager(DownloadedActivity.this, 1);
            ((GridLayoutManager) booksManager).setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(booksManager);
            adapter = new AdapterDownloaded(DownloadedActivity.this, booksList);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
    }
}
