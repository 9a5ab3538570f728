/*
 * Lists chapter names passed in by the caller and opens the chosen chapter's notes page. onCreate
 * reads the names and one shared icon from the launching intent. It wraps each name with that icon
 * in a HomeDataProvider and feeds these to an AdapterList bound to the ListView, while a banner ad
 * loads. A tapped row hands its name to WebviewActiivity.
 */
package alnolin.biology.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import alnolin.biology.Adapters.AdapterList;
import alnolin.biology.DataProvider.HomeDataProvider;
import alnolin.biology.R;

public class NotesChaptersActivity extends AppCompatActivity {
    ListView chapterListview;

    AdapterList adapterList;
    String[] chaptersNameList;
    HomeDataProvider dataProvider;
    int icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_chapters);
        MobileAds.initialize(NotesChaptersActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        chapterListview = findViewById(R.id.notes_chapters_listview);
        adapterList = new AdapterList(NotesChaptersActivity.this, R.layout.doctorcatagory_lv_customise);
        Intent intent = getIntent();
        // The caller must supply "namearray"; rows are added in array order, so row n maps back to
        // chaptersNameList[n] in the click handler.
        chaptersNameList = intent.getStringArrayExtra("namearray");
        // Every row shares this one icon; it is 0 when the extra is absent.
        icon = intent.getIntExtra("icon", 0);
        for (String tempChapterNameList : chaptersNameList) {
            dataProvider = new HomeDataProvider(tempChapterNameList, icon);
            adapterList.add(dataProvider);
        }
        chapterListview.setAdapter(adapterList);

        chapterListview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent1 = new Intent(NotesChaptersActivity.this, WebviewActiivity.class);
            intent1.putExtra("s3", chaptersNameList[position]);
            // The same name fills both extras, so a chapter named Cell resolves to the asset page
            // Cell/Cell.html.
            intent1.putExtra("folderName", chaptersNameList[position]);
            startActivity(intent1);
        });
    }
}
