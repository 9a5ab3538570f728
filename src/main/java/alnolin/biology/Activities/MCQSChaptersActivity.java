/*
 * Shows a list of chapter names passed in by the launching intent, each row drawn with the same
 * icon, and opens a quiz for whichever row is tapped. onCreate requests a banner ad, builds the
 * list and installs a click listener. The listener maps the tapped position to one chapter's six
 * string-array resources and stores them in instance fields. It then calls quizActivity, which
 * copies those fields into extras and starts QuizActivity. The fields are the only channel between
 * the listener and quizActivity, so each case must assign all six before making the call.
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

public class MCQSChaptersActivity extends AppCompatActivity {

    /**
     * Filled with one HomeDataProvider per chapter name in onCreate, then attached to the list, so
     * row n of the list is chaptersNameList[n].
     */
    ListView chapterListview;
    AdapterList adapterList;


    /**
     * Reassigned on every pass of the loop in onCreate; each instance is handed to the adapter,
     * and after the loop this field refers to the last row's provider.
     */
    HomeDataProvider dataProvider;
    /**
     * Icon resource id used for every row; it is 0 when the launching intent carries no "icon"
     * extra, since that is the default passed to getIntExtra.
     */
    int icon;

    /**
     * Working set for the next quiz launch: each tap overwrites all six arrays from one chapter's
     * resources and quizActivity reads them, so they always describe the most recently tapped
     * chapter. They stay null until the first tap.
     */
    String [] op1;
    String [] op2;
    String [] op3;
    String [] op4;
    String [] questions;
    String [] correct;
    /**
     * Chapter titles from the intent. The same index that picks a row's label also picks the quiz
     * title, so the order of this array must match the resource numbering in the switch below,
     * where row 0 is chapter 1.
     */
    String [] chaptersNameList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqschapters);

        // Starts the Mobile Ads SDK with an empty completion callback; the banner request below is
        // issued right away rather than waiting for that callback.
        MobileAds.initialize(this, initializationStatus -> {
        });

        //How to display ad to the banner.
        AdView mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting; loadAd fetches the ad asynchronously and
        // shows it in the adView declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        chapterListview = findViewById(R.id.mcqs_chapters_listview);
        adapterList = new AdapterList(this,R.layout.doctorcatagory_lv_customise);

        Intent intent = getIntent();
        // Required extra: if the launcher leaves out "namearray", getStringArrayExtra returns null
        // and the for loop below throws a NullPointerException.
        chaptersNameList = intent.getStringArrayExtra("namearray");

        icon = intent.getIntExtra("icon",0);

        // One row per name, in array order, all sharing the one icon; an empty array leaves the
        // list empty, so there is nothing to tap.
        for (String s:chaptersNameList){
            dataProvider = new HomeDataProvider(s,icon);
            adapterList.add(dataProvider);
        }

        chapterListview.setAdapter(adapterList);

        // The position is the index of the tapped row. Cases 0 to 25 map row n to resources
        // numbered n+1. For example, tapping the third row gives position 2, which loads the ch3_*
        // arrays and titles the quiz chaptersNameList[2]. A position above 25 matches no case, so
        // tapping such a row does nothing.
        chapterListview.setOnItemClickListener((parent, view, position, id) -> {
            switch (position){
                // Chapter 1's resource names carry an _mcqs suffix that the arrays of the later
                // chapters do not use.
                case 0:
                    questions = getResources().getStringArray(R.array.ch1_questions_mcqs);
                    op1 = getResources().getStringArray(R.array.ch1_op1_mcqs);
                    op2 = getResources().getStringArray(R.array.ch1_op2_mcqs);
                    op3 = getResources().getStringArray(R.array.ch1_op3_mcqs);
                    op4 = getResources().getStringArray(R.array.ch1_op4_mcqs);
                    correct = getResources().getStringArray(R.array.ch1_correct_op_mcqs);
                    // Called only after all six fields are assigned, because quizActivity reads
                    // the fields instead of taking the arrays as arguments; moving this call above
                    // any assignment would send the previous chapter's data or null.
                    quizActivity(chaptersNameList[position]);
                    break;
                case 1:
                    questions = getResources().getStringArray(R.array.ch2_questions);
                    op1 = getResources().getStringArray(R.array.ch2_op1);
                    op2 = getResources().getStringArray(R.array.ch2_op2);
                    op3 = getResources().getStringArray(R.array.ch2_op3);
                    op4 = getResources().getStringArray(R.array.ch2_op4);
                    correct = getResources().getStringArray(R.array.ch2_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 2:
                    questions = getResources().getStringArray(R.array.ch3_questions);
                    op1 = getResources().getStringArray(R.array.ch3_op1);
                    op2 = getResources().getStringArray(R.array.ch3_op2);
                    op3 = getResources().getStringArray(R.array.ch3_op3);
                    op4 = getResources().getStringArray(R.array.ch3_op4);
                    correct = getResources().getStringArray(R.array.ch3_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 3:
                    questions = getResources().getStringArray(R.array.ch4_questions);
                    op1 = getResources().getStringArray(R.array.ch4_op1);
                    op2 = getResources().getStringArray(R.array.ch4_op2);
                    op3 = getResources().getStringArray(R.array.ch4_op3);
                    op4 = getResources().getStringArray(R.array.ch4_op4);
                    correct = getResources().getStringArray(R.array.ch4_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 4:
                    questions = getResources().getStringArray(R.array.ch5_questions);
                    op1 = getResources().getStringArray(R.array.ch5_op1);
                    op2 = getResources().getStringArray(R.array.ch5_op2);
                    op3 = getResources().getStringArray(R.array.ch5_op3);
                    op4 = getResources().getStringArray(R.array.ch5_op4);
                    correct = getResources().getStringArray(R.array.ch5_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 5:
                    questions = getResources().getStringArray(R.array.ch6_questions);
                    op1 = getResources().getStringArray(R.array.ch6_op1);
                    op2 = getResources().getStringArray(R.array.ch6_op2);
                    op3 = getResources().getStringArray(R.array.ch6_op3);
                    op4 = getResources().getStringArray(R.array.ch6_op4);
                    correct = getResources().getStringArray(R.array.ch6_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 6:
                    questions = getResources().getStringArray(R.array.ch7_questions);
                    op1 = getResources().getStringArray(R.array.ch7_op1);
                    op2 = getResources().getStringArray(R.array.ch7_op2);
                    op3 = getResources().getStringArray(R.array.ch7_op3);
                    op4 = getResources().getStringArray(R.array.ch7_op4);
                    correct = getResources().getStringArray(R.array.ch7_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 7:
                    questions = getResources().getStringArray(R.array.ch8_questions);
                    op1 = getResources().getStringArray(R.array.ch8_op1);
                    op2 = getResources().getStringArray(R.array.ch8_op2);
                    op3 = getResources().getStringArray(R.array.ch8_op3);
                    op4 = getResources().getStringArray(R.array.ch8_op4);
                    correct = getResources().getStringArray(R.array.ch8_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 8:
                    questions = getResources().getStringArray(R.array.ch9_questions);
                    op1 = getResources().getStringArray(R.array.ch9_op1);
                    op2 = getResources().getStringArray(R.array.ch9_op2);
                    op3 = getResources().getStringArray(R.array.ch9_op3);
                    op4 = getResources().getStringArray(R.array.ch9_op4);
                    correct = getResources().getStringArray(R.array.ch9_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 9:
                    questions = getResources().getStringArray(R.array.ch10_questions);
                    op1 = getResources().getStringArray(R.array.ch10_op1);
                    op2 = getResources().getStringArray(R.array.ch10_op2);
                    op3 = getResources().getStringArray(R.array.ch10_op3);
                    op4 = getResources().getStringArray(R.array.ch10_op4);
                    correct = getResources().getStringArray(R.array.ch10_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 10:
                    questions = getResources().getStringArray(R.array.ch11_questions);
                    op1 = getResources().getStringArray(R.array.ch11_op1);
                    op2 = getResources().getStringArray(R.array.ch11_op2);
                    op3 = getResources().getStringArray(R.array.ch11_op3);
                    op4 = getResources().getStringArray(R.array.ch11_op4);
                    correct = getResources().getStringArray(R.array.ch11_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 11:
                    questions = getResources().getStringArray(R.array.ch12_questions);
                    op1 = getResources().getStringArray(R.array.ch12_op1);
                    op2 = getResources().getStringArray(R.array.ch12_op2);
                    op3 = getResources().getStringArray(R.array.ch12_op3);
                    op4 = getResources().getStringArray(R.array.ch12_op4);
                    correct = getResources().getStringArray(R.array.ch12_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 12:
                    questions = getResources().getStringArray(R.array.ch13_questions);
                    op1 = getResources().getStringArray(R.array.ch13_op1);
                    op2 = getResources().getStringArray(R.array.ch13_op2);
                    op3 = getResources().getStringArray(R.array.ch13_op3);
                    op4 = getResources().getStringArray(R.array.ch13_op4);
                    correct = getResources().getStringArray(R.array.ch13_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 13:
                    questions = getResources().getStringArray(R.array.ch14_questions);
                    op1 = getResources().getStringArray(R.array.ch14_op1);
                    op2 = getResources().getStringArray(R.array.ch14_op2);
                    op3 = getResources().getStringArray(R.array.ch14_op3);
                    op4 = getResources().getStringArray(R.array.ch14_op4);
                    correct = getResources().getStringArray(R.array.ch14_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 14:
                    questions = getResources().getStringArray(R.array.ch15_questions);
                    op1 = getResources().getStringArray(R.array.ch15_op1);
                    op2 = getResources().getStringArray(R.array.ch15_op2);
                    op3 = getResources().getStringArray(R.array.ch15_op3);
                    op4 = getResources().getStringArray(R.array.ch15_op4);
                    correct = getResources().getStringArray(R.array.ch15_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 15:
                    questions = getResources().getStringArray(R.array.ch16_questions);
                    op1 = getResources().getStringArray(R.array.ch16_op1);
                    op2 = getResources().getStringArray(R.array.ch16_op2);
                    op3 = getResources().getStringArray(R.array.ch16_op3);
                    op4 = getResources().getStringArray(R.array.ch16_op4);
                    correct = getResources().getStringArray(R.array.ch16_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 16:
                    questions = getResources().getStringArray(R.array.ch17_questions);
                    op1 = getResources().getStringArray(R.array.ch17_op1);
                    op2 = getResources().getStringArray(R.array.ch17_op2);
                    op3 = getResources().getStringArray(R.array.ch17_op3);
                    op4 = getResources().getStringArray(R.array.ch17_op4);
                    correct = getResources().getStringArray(R.array.ch17_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 17:
                    questions = getResources().getStringArray(R.array.ch18_questions);
                    op1 = getResources().getStringArray(R.array.ch18_op1);
                    op2 = getResources().getStringArray(R.array.ch18_op2);
                    op3 = getResources().getStringArray(R.array.ch18_op3);
                    op4 = getResources().getStringArray(R.array.ch18_op4);
                    correct = getResources().getStringArray(R.array.ch18_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 18:
                    questions = getResources().getStringArray(R.array.ch19_questions);
                    op1 = getResources().getStringArray(R.array.ch19_op1);
                    op2 = getResources().getStringArray(R.array.ch19_op2);
                    op3 = getResources().getStringArray(R.array.ch19_op3);
                    op4 = getResources().getStringArray(R.array.ch19_op4);
                    correct = getResources().getStringArray(R.array.ch19_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 19:
                    questions = getResources().getStringArray(R.array.ch20_questions);
                    op1 = getResources().getStringArray(R.array.ch20_op1);
                    op2 = getResources().getStringArray(R.array.ch20_op2);
                    op3 = getResources().getStringArray(R.array.ch20_op3);
                    op4 = getResources().getStringArray(R.array.ch20_op4);
                    correct = getResources().getStringArray(R.array.ch20_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 20:
                    questions = getResources().getStringArray(R.array.ch21_questions);
                    op1 = getResources().getStringArray(R.array.ch21_op1);
                    op2 = getResources().getStringArray(R.array.ch21_op2);
                    op3 = getResources().getStringArray(R.array.ch21_op3);
                    op4 = getResources().getStringArray(R.array.ch21_op4);
                    correct = getResources().getStringArray(R.array.ch21_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 21:
                    questions = getResources().getStringArray(R.array.ch22_questions);
                    op1 = getResources().getStringArray(R.array.ch22_op1);
                    op2 = getResources().getStringArray(R.array.ch22_op2);
                    op3 = getResources().getStringArray(R.array.ch22_op3);
                    op4 = getResources().getStringArray(R.array.ch22_op4);
                    correct = getResources().getStringArray(R.array.ch22_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 22:
                    questions = getResources().getStringArray(R.array.ch23_questions);
                    op1 = getResources().getStringArray(R.array.ch23_op1);
                    op2 = getResources().getStringArray(R.array.ch23_op2);
                    op3 = getResources().getStringArray(R.array.ch23_op3);
                    op4 = getResources().getStringArray(R.array.ch23_op4);
                    correct = getResources().getStringArray(R.array.ch23_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 23:
                    questions = getResources().getStringArray(R.array.ch24_questions);
                    op1 = getResources().getStringArray(R.array.ch24_op1);
                    op2 = getResources().getStringArray(R.array.ch24_op2);
                    op3 = getResources().getStringArray(R.array.ch24_op3);
                    op4 = getResources().getStringArray(R.array.ch24_op4);
                    correct = getResources().getStringArray(R.array.ch24_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 24:
                    questions = getResources().getStringArray(R.array.ch25_questions);
                    op1 = getResources().getStringArray(R.array.ch25_op1);
                    op2 = getResources().getStringArray(R.array.ch25_op2);
                    op3 = getResources().getStringArray(R.array.ch25_op3);
                    op4 = getResources().getStringArray(R.array.ch25_op4);
                    correct = getResources().getStringArray(R.array.ch25_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                // Last mapped chapter: if the intent supplies more than 26 names, the extra rows
                // are still shown, but tapping them opens nothing.
                case 25:
                    questions = getResources().getStringArray(R.array.ch26_questions);
                    op1 = getResources().getStringArray(R.array.ch26_op1);
                    op2 = getResources().getStringArray(R.array.ch26_op2);
                    op3 = getResources().getStringArray(R.array.ch26_op3);
                    op4 = getResources().getStringArray(R.array.ch26_op4);
                    correct = getResources().getStringArray(R.array.ch26_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;

            }


        });



    }

    /**
     * Packs the current field values into an Intent and starts QuizActivity. The extra keys are
     * offset from the field names: s1 carries questions, s2 to s5 carry op1 to op4, and s6 carries
     * correct, so the receiver must read exactly these keys. Called before any chapter is loaded,
     * it would send null arrays.
     */
    public void quizActivity(String name){
        Intent intent1 = new Intent(this, QuizActivity.class);
        intent1.putExtra("s1",questions);
        intent1.putExtra("s2",op1);
        intent1.putExtra("s3",op2);
        intent1.putExtra("s4",op3);
        intent1.putExtra("s5",op4);
        intent1.putExtra("s6",correct);
        // The title is the tapped row's name from the launching intent, not a resource string, so
        // it follows whatever text the caller passed in.
        intent1.putExtra("title",name);
        startActivity(intent1);
    }
}
