/*
 * Lists the words saved as favourites in Room and narrows them by case-insensitive substring as
 * the user types. getDictionaryList replaces dictionaryFavList with the DAO result and builds the
 * adapter. filter searches that full list and passes the matches to the adapter.
 */
package garnora.biologymcqs.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import garnora.biologymcqs.Adapters.DictionaryFavAdapter;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.DictionaryFav;
import garnora.biologymcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

public class DictionaryFavouriteActivity extends AppCompatActivity {
    EditText edSearch;
    RecyclerView rcyDictionary;
    DictionaryFavAdapter adapter;

    /**
     * Reassigned in getDictionaryList, so it always refers to the last list loaded from the
     * database.
     */
    List<DictionaryFav> dictionaryFavList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_favourite);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        view();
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
        getDictionaryList();
    }

    private void filter(String text) {
        ArrayList<DictionaryFav> filteredList = new ArrayList<>();
        for (DictionaryFav item : dictionaryFavList) {
            // An empty query matches every saved word and restores the full list.
            if (item.getDictionaryWord().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filterDictionaryList(filteredList);
    }

    private void getDictionaryList() {
        QuizDao dao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build().quizDao();
        dictionaryFavList.clear();
        // The field now points to the DAO's list; the clear() above only emptied the previous list
        // object.
        dictionaryFavList = dao.getDictionary();
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 1);
        ((GridLayoutManager) manager).setOrientation(RecyclerView.VERTICAL);
        rcyDictionary.setLayoutManager(manager);
        adapter = new DictionaryFavAdapter(DictionaryFavouriteActivity.this, dictionaryFavList);
        rcyDictionary.setAdapter(adapter);
    }

    private void view() {
        edSearch = findViewById(R.id.ed_search_dictionary);
        rcyDictionary = findViewById(R.id.rcy_dictionary);
    }
}
