/*
 * Lists microbiology chapter names received from the launching intent and opens a quiz for the
 * tapped chapter. It follows the same flow as the other chapter screen, but maps ten chapters to
 * the micro_* resources. onCreate requests a banner ad, fills an AdapterList with one
 * HomeDataProvider per name using one shared icon, and installs a click listener. The listener
 * loads six string arrays for the tapped row into instance fields and then calls quizActivity,
 * which sends those fields as extras to QuizActivity, so the fields must be set before that call.
 */
package alnolin.biology.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import alnolin.biology.Adapters.AdapterList;
import alnolin.biology.DataProvider.HomeDataProvider;
import alnolin.biology.R;

public class MicrobiologyTopicListActivity extends AppCompatActivity {

    /**
     * Shared between the click listener, which assigns all six on each tap, and quizActivity,
     * which reads them; they hold the arrays of the last chapter tapped and are null before the
     * first tap.
     */
    String [] op1;
    String [] op2;
    String [] op3;
    String [] op4;
    String [] questions;
    String [] correct;
    /**
     * Icon resource id used for every row; it defaults to 0 when the "icon" extra is absent.
     */
    int icon;
    /**
     * Titles from the intent; index n labels row n and becomes the quiz title, so their order must
     * match the micro_ch numbering, where row 0 is chapter 1.
     */
    String[] chaptersNameList;
    HomeDataProvider dataProvider;
    AdapterList adapterList;
    /**
     * Bound to the view with id zoologymcqs_chapters_listview in this screen's own layout.
     */
    ListView zoologymcqschapterListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_microbiology_topic_list);
        // Starts the Mobile Ads SDK with an empty callback; the banner request is made immediately
        // after, without waiting for it to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });

        //How to display ad to the banner.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent1 = getIntent();
        // Required extra: a missing "namearray" yields null, and the for loop below then throws a
        // NullPointerException.
        chaptersNameList = intent1.getStringArrayExtra("namearray");

        icon = intent1.getIntExtra("icon",0);

        zoologymcqschapterListview = findViewById(R.id.zoologymcqs_chapters_listview);
        adapterList = new AdapterList(this,R.layout.doctorcatagory_lv_customise);

        // One row per name in array order, each with the same icon; an empty array gives an empty
        // list.
        for (String name:chaptersNameList){
            dataProvider = new HomeDataProvider(name,icon);
            adapterList.add(dataProvider);
        }
        zoologymcqschapterListview.setAdapter(adapterList);

        // Row n loads micro_ch(n+1)_* resources. For example, tapping the fifth row gives position
        // 4, which loads micro_ch5_* and uses chaptersNameList[4] as the title. Only positions 0
        // to 9 are mapped, so rows past the tenth do nothing when tapped.
        zoologymcqschapterListview.setOnItemClickListener((parent, view, position, id) -> {
            switch (position){
                case 0:
                    // The questions array here is named with a singular _question suffix, unlike
                    // the chapter screen's _questions arrays.
                    questions = getResources().getStringArray(R.array.micro_ch1_question);
                    op1 = getResources().getStringArray(R.array.micro_ch1_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch1_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch1_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch1_op4);
                    correct = getResources().getStringArray(R.array.micro_ch1_correct_op);
                    // Must come after all six assignments, since quizActivity reads these fields
                    // rather than taking the arrays as parameters.
                    quizActivity(chaptersNameList[position]);
                    break;
                case 1:
                    questions = getResources().getStringArray(R.array.micro_ch2_question);
                    op1 = getResources().getStringArray(R.array.micro_ch2_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch2_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch2_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch2_op4);
                    correct = getResources().getStringArray(R.array.micro_ch2_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 2:
                    questions = getResources().getStringArray(R.array.micro_ch3_question);
                    op1 = getResources().getStringArray(R.array.micro_ch3_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch3_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch3_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch3_op4);
                    correct = getResources().getStringArray(R.array.micro_ch3_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 3:
                    questions = getResources().getStringArray(R.array.micro_ch4_question);
                    op1 = getResources().getStringArray(R.array.micro_ch4_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch4_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch4_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch4_op4);
                    correct = getResources().getStringArray(R.array.micro_ch4_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 4:
                    questions = getResources().getStringArray(R.array.micro_ch5_question);
                    op1 = getResources().getStringArray(R.array.micro_ch5_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch5_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch5_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch5_op4);
                    correct = getResources().getStringArray(R.array.micro_ch5_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 5:
                    questions = getResources().getStringArray(R.array.micro_ch6_question);
                    op1 = getResources().getStringArray(R.array.micro_ch6_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch6_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch6_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch6_op4);
                    correct = getResources().getStringArray(R.array.micro_ch6_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 6:
                    questions = getResources().getStringArray(R.array.micro_ch7_question);
                    op1 = getResources().getStringArray(R.array.micro_ch7_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch7_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch7_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch7_op4);
                    correct = getResources().getStringArray(R.array.micro_ch7_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 7:
                    questions = getResources().getStringArray(R.array.micro_ch8_question);
                    op1 = getResources().getStringArray(R.array.micro_ch8_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch8_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch8_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch8_op4);
                    correct = getResources().getStringArray(R.array.micro_ch8_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 8:
                    questions = getResources().getStringArray(R.array.micro_ch9_question);
                    op1 = getResources().getStringArray(R.array.micro_ch9_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch9_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch9_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch9_op4);
                    correct = getResources().getStringArray(R.array.micro_ch9_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 9:
                    questions = getResources().getStringArray(R.array.micro_ch10_question);
                    op1 = getResources().getStringArray(R.array.micro_ch10_op1);
                    op2 = getResources().getStringArray(R.array.micro_ch10_op2);
                    op3 = getResources().getStringArray(R.array.micro_ch10_op3);
                    op4 = getResources().getStringArray(R.array.micro_ch10_op4);
                    correct = getResources().getStringArray(R.array.micro_ch10_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;


            }

        });

    }

    /**
     * Sends the six arrays under keys s1 to s6, with questions first, then op1 to op4, then
     * correct, and the tapped row's name as "title". This uses the same key layout as the other
     * chapter screen, so QuizActivity can read either one the same way.
     */
    public void quizActivity(String name){
        Intent intent1 = new Intent(this, QuizActivity.class);
        intent1.putExtra("s1",questions);
        intent1.putExtra("s2",op1);
        intent1.putExtra("s3",op2);
        intent1.putExtra("s4",op3);
        intent1.putExtra("s5",op4);
        intent1.putExtra("s6",correct);
        intent1.putExtra("title",name);
        startActivity(intent1);
    }
}
