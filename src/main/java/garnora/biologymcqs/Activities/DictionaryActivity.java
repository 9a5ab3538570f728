/*
 * Lists dictionary words from a string-array resource and narrows them as the user types. The full
 * list stays in dictionaryList, and each text change builds a filtered copy and hands it to the
 * adapter. The favourite icon opens the saved-words screen.
 */
package garnora.biologymcqs.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garnora.biologymcqs.Adapters.DictionaryAdapter;
import garnora.biologymcqs.Adapters.DictionaryModelClass;
import garnora.biologymcqs.R;

import java.util.ArrayList;
import java.util.List;

public class DictionaryActivity extends AppCompatActivity {
    EditText edSearch;
    RecyclerView rcyDictionary;
    DictionaryAdapter adapter;
    ImageView btnFavourite;
    /**
     * Full, unfiltered word list; filter always searches this, so deleting characters from the
     * query widens the results again.
     */
    List<DictionaryModelClass> dictionaryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Views must be bound before getDictionaryList and the listeners below use them.
        view();
        getDictionaryList();
        btnFavourite.setOnClickListener(view -> {
            startActivity(new Intent(DictionaryActivity.this, DictionaryFavouriteActivity.class));
        });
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
    }

    /**
     * Case-insensitive substring match: "cell" matches "Cellulose" and "Eukaryotic cell". An empty
     * query matches every word and restores the full list.
     */
    private void filter(String text) {
        ArrayList<DictionaryModelClass> filteredList = new ArrayList<>();
        for (DictionaryModelClass item : dictionaryList) {
            if (item.getWord().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filterDictionaryList(filteredList);
    }

    private void getDictionaryList() {
        String[] dictonaries = getResources().getStringArray(R.array.dictionary_list);
        // Clearing first keeps a repeated call from duplicating entries.
        dictionaryList.clear();
        for (int i = 0; i < dictonaries.length; i++) {
            dictionaryList.add(new DictionaryModelClass(dictonaries[i]));
        }
        // A one-column grid behaves as a plain vertical list.
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 1);
        ((GridLayoutManager) manager).setOrientation(RecyclerView.VERTICAL);
        rcyDictionary.setLayoutManager(manager);
        adapter = new DictionaryAdapter(DictionaryActivity.this, dictionaryList);
        rcyDictionary.setAdapter(adapter);
    }

    private void view() {
        edSearch = findViewById(R.id.ed_search_dictionary);
        rcyDictionary = findViewById(R.id.rcy_dictionary);
        btnFavourite = findViewById(R.id.img_fav_dictionary);
    }
}
