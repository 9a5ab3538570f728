/*
 * Lists note chapters, read from a string-array resource, in a single-column RecyclerView under a
 * banner ad, with a back button that leaves the screen.
 */
package garnora.biologymcqs.Activities;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import garnora.biologymcqs.Adapters.NotesAdapter;
import garnora.biologymcqs.ModelClasses.NotesModel;
import garnora.biologymcqs.R;

import java.util.ArrayList;
import java.util.List;

public class NotesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageButton backPress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        recyclerView = findViewById(R.id.rv_notes);
        backPress = findViewById(R.id.back_press);


        // Uses the default back handling, so the screen simply closes.
        backPress.setOnClickListener(view -> onBackPressed());

        AdView adView = findViewById(R.id.interview_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        readData();
    }

    private void readData() {
        String[] titles = getResources().getStringArray(R.array.notes_chapeter_listarray);
        // Title and detail read the same array, so every NotesModel gets the same string for both
        // fields.
        String[] details = getResources().getStringArray(R.array.notes_chapeter_listarray);

        int length = titles.length;

        List<NotesModel> list = new ArrayList<>();

        for (int i = 0; i < length; i++) {
                list.add(new NotesModel(
                        titles[i],
                        details[i]
                ));
        }
        // A span of 1 with vertical orientation gives one note per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        NotesAdapter adapter = new NotesAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }
}
