/*
 * Shows a list of zoology chapters and opens a quiz for whichever chapter the user taps. onCreate
 * reads the chapter names and one icon id from the launching Intent, wraps each name in a
 * HomeDataProvider row for an AdapterList, and loads a banner ad. The row click handler maps the
 * tapped position (0 to 34) to that chapter's six string-array resources and stores them in the
 * activity's fields. It then calls quizActivity or inter, which read those fields and pass them,
 * with the chapter name as title, to QuizActivity. The fields must be filled before either
 * launcher runs, because neither one loads data itself.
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

/**
 * Activity screen whose only input is the Intent extras "namearray" and "icon"; its output is a
 * QuizActivity start carrying one chapter's question and option arrays.
 */
public class ZoologyMCQSTopicListAcitivity extends AppCompatActivity {

    /**
     * Chapter titles taken from the Intent; list row i shows chaptersNameList[i], and the same
     * index selects the zch(i+1) resource arrays in the click handler.
     */
    String[] chaptersNameList;
    ListView zoologymcqschapterListview;
    /**
     * Icon resource id shared by every row, because one value is passed to each HomeDataProvider
     * built in the loop.
     */
    int icon;
    /**
     * Holds only the most recently built row object; each row's own instance stays in adapterList,
     * so this field does not point at a chosen row.
     */
    HomeDataProvider dataProvider;
    AdapterList adapterList;
    /**
     * Data for the chapter tapped last, overwritten on every tap and read by quizActivity and
     * inter when they build the Intent extras s1 to s6.
     */
    String[] questions, op1, op2, op3, op4, correct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and findViewById so the AppCompat activity is set up
        // before the layout is attached.
        super.onCreate(savedInstanceState);
        // Sets the layout first; findViewById below returns views only from this layout, so
        // calling it earlier would yield no list view or ad view.
        setContentView(R.layout.activity_zoology_mcqstopic_list_acitivity);
        Intent intent = getIntent();

        // Android returns null when the "namearray" extra is missing, and the for-each loop below
        // would then throw NullPointerException, so every caller must supply this array.
        chaptersNameList = intent.getStringArrayExtra("namearray");
        // Falls back to 0 when the caller passes no "icon" extra; that 0 then goes into every row
        // unchanged.
        icon = intent.getIntExtra("icon", 0);
        zoologymcqschapterListview = findViewById(R.id.zoologymcqs_chapters_listview);
        // The adapter is given this activity as context and the row layout for each list item;
        // rows are added below before it is attached to the ListView.
        adapterList = new AdapterList(this, R.layout.doctorcatagory_lv_customise);
        // Starts the ads SDK with an empty completion callback, so nothing waits for
        // initialization to finish before the banner load request below.
        MobileAds.initialize(this, initializationStatus -> {

        });
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        // Requests a banner for the layout's adView using a default AdRequest with no extra
        // targeting set.
        adView.loadAd(adRequest);

        // Builds one row per chapter name in array order, so adapter position n matches
        // chaptersNameList[n] and the case n in the click handler; an empty array gives an empty
        // list.
        for (String s : chaptersNameList) {
            dataProvider = new HomeDataProvider(s, icon);
            adapterList.add(dataProvider);
        }
        // Attached after all rows are added, so the list shows the full chapter set at once.
        zoologymcqschapterListview.setAdapter(adapterList);

        // The position is an adapter index, so chaptersNameList[position] stays within the array.
        // Positions above 34 match no case, and tapping such a row does nothing.
        zoologymcqschapterListview.setOnItemClickListener((parent, view, position, id) -> {
            // Each case n loads resources whose names contain zch(n+1) and then starts the quiz.
            // For example, tapping position 4 loads zch5_questions, zch5_op1 to zch5_op4 and
            // zch5_correct_op, then calls quizActivity with chaptersNameList[4].
            switch (position){
                case 0:
                    // All six arrays for one chapter are assigned before a launcher is called,
                    // because the launchers send whatever the fields hold at that moment.
                    questions =getResources().getStringArray(R.array.zch1_questions);
                    op1=getResources().getStringArray(R.array.zch1_op1);
                    op2=getResources().getStringArray(R.array.zch1_op2);
                    op3=getResources().getStringArray(R.array.zch1_op3);
                    op4=getResources().getStringArray(R.array.zch1_op4);
                    // The correct answers come from a separate array, zch1_correct_op, not from
                    // inside the option arrays.
                    correct=getResources().getStringArray(R.array.zch1_correct_op);
                   // Positions 0, 3, 6 and every third one through 33, plus 34, call inter. All
                   // other positions call quizActivity, and both methods put the same extras into
                   // the Intent.
                   inter(chaptersNameList[position]);
                    break;
                case 1:
                    questions =getResources().getStringArray(R.array.zch2_questions);
                    op1=getResources().getStringArray(R.array.zch2_op1);
                    op2=getResources().getStringArray(R.array.zch2_op2);
                    op3=getResources().getStringArray(R.array.zch2_op3);
                    op4=getResources().getStringArray(R.array.zch2_op4);
                    correct=getResources().getStringArray(R.array.zch2_correct_op);
                    // Same Intent as inter, with this chapter's name as the title.
                    quizActivity(chaptersNameList[position]);
                    break;
                case 2:
                    questions =getResources().getStringArray(R.array.zch3_questions);
                    op1=getResources().getStringArray(R.array.zch3_op1);
                    op2=getResources().getStringArray(R.array.zch3_op2);
                    op3=getResources().getStringArray(R.array.zch3_op3);
                    op4=getResources().getStringArray(R.array.zch3_op4);
                    correct=getResources().getStringArray(R.array.zch3_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 3:
                    questions =getResources().getStringArray(R.array.zch4_questions);
                    op1=getResources().getStringArray(R.array.zch4_op1);
                    op2=getResources().getStringArray(R.array.zch4_op2);
                    op3=getResources().getStringArray(R.array.zch4_op3);
                    op4=getResources().getStringArray(R.array.zch4_op4);
                    correct=getResources().getStringArray(R.array.zch4_correct_op);
                    // Position 3 loads the zch4 arrays and follows the inter path, like every
                    // third position.
                    inter(chaptersNameList[position]);
                    break;
                case 4:
                    questions =getResources().getStringArray(R.array.zch5_questions);
                    op1=getResources().getStringArray(R.array.zch5_op1);
                    op2=getResources().getStringArray(R.array.zch5_op2);
                    op3=getResources().getStringArray(R.array.zch5_op3);
                    op4=getResources().getStringArray(R.array.zch5_op4);
                    correct=getResources().getStringArray(R.array.zch5_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 5:
                    questions =getResources().getStringArray(R.array.zch6_questions);
                    op1=getResources().getStringArray(R.array.zch6_op1);
                    op2=getResources().getStringArray(R.array.zch6_op2);
                    op3=getResources().getStringArray(R.array.zch6_op3);
                    op4=getResources().getStringArray(R.array.zch6_op4);
                    correct=getResources().getStringArray(R.array.zch6_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 6:
                    questions =getResources().getStringArray(R.array.zch7_questions);
                    op1=getResources().getStringArray(R.array.zch7_op1);
                    op2=getResources().getStringArray(R.array.zch7_op2);
                    op3=getResources().getStringArray(R.array.zch7_op3);
                    op4=getResources().getStringArray(R.array.zch7_op4);
                    correct=getResources().getStringArray(R.array.zch7_correct_op);
                    inter(chaptersNameList[position]);
                    break;
                case 7:
                    questions =getResources().getStringArray(R.array.zch8_questions);
                    op1=getResources().getStringArray(R.array.zch8_op1);
                    op2=getResources().getStringArray(R.array.zch8_op2);
                    op3=getResources().getStringArray(R.array.zch8_op3);
                    op4=getResources().getStringArray(R.array.zch8_op4);
                    correct=getResources().getStringArray(R.array.zch8_correct_op);
                    // Position 7 loads the zch8 arrays and goes to quizActivity.
                    quizActivity(chaptersNameList[position]);
                    break;
                case 8:
                    questions =getResources().getStringArray(R.array.zch9_questions);
                    op1=getResources().getStringArray(R.array.zch9_op1);
                    op2=getResources().getStringArray(R.array.zch9_op2);
                    op3=getResources().getStringArray(R.array.zch9_op3);
                    op4=getResources().getStringArray(R.array.zch9_op4);
                    correct=getResources().getStringArray(R.array.zch9_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 9:
                    questions =getResources().getStringArray(R.array.zch10_questions);
                    op1=getResources().getStringArray(R.array.zch10_op1);
                    op2=getResources().getStringArray(R.array.zch10_op2);
                    op3=getResources().getStringArray(R.array.zch10_op3);
                    op4=getResources().getStringArray(R.array.zch10_op4);
                    correct=getResources().getStringArray(R.array.zch10_correct_op);
                    inter(chaptersNameList[position]);
                    break;
                case 10:
                    questions =getResources().getStringArray(R.array.zch11_questions);
                    op1=getResources().getStringArray(R.array.zch11_op1);
                    op2=getResources().getStringArray(R.array.zch11_op2);
                    op3=getResources().getStringArray(R.array.zch11_op3);
                    op4=getResources().getStringArray(R.array.zch11_op4);
                    correct=getResources().getStringArray(R.array.zch11_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 11:
                    questions =getResources().getStringArray(R.array.zch12_questions);
                    op1=getResources().getStringArray(R.array.zch12_op1);
                    op2=getResources().getStringArray(R.array.zch12_op2);
                    op3=getResources().getStringArray(R.array.zch12_op3);
                    op4=getResources().getStringArray(R.array.zch12_op4);
                    correct=getResources().getStringArray(R.array.zch12_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 12:
                    questions =getResources().getStringArray(R.array.zch13_questions);
                    op1=getResources().getStringArray(R.array.zch13_op1);
                    op2=getResources().getStringArray(R.array.zch13_op2);
                    op3=getResources().getStringArray(R.array.zch13_op3);
                    op4=getResources().getStringArray(R.array.zch13_op4);
                    correct=getResources().getStringArray(R.array.zch13_correct_op);
                    // Position 12 (zch13) falls on the every-third pattern, so it calls inter.
                    inter(chaptersNameList[position]);
                    break;
                case 13:
                    questions =getResources().getStringArray(R.array.zch14_questions);
                    op1=getResources().getStringArray(R.array.zch14_op1);
                    op2=getResources().getStringArray(R.array.zch14_op2);
                    op3=getResources().getStringArray(R.array.zch14_op3);
                    op4=getResources().getStringArray(R.array.zch14_op4);
                    correct=getResources().getStringArray(R.array.zch14_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 14:
                    questions =getResources().getStringArray(R.array.zch15_questions);
                    op1=getResources().getStringArray(R.array.zch15_op1);
                    op2=getResources().getStringArray(R.array.zch15_op2);
                    op3=getResources().getStringArray(R.array.zch15_op3);
                    op4=getResources().getStringArray(R.array.zch15_op4);
                    correct=getResources().getStringArray(R.array.zch15_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 15:
                    questions =getResources().getStringArray(R.array.zch16_questions);
                    op1=getResources().getStringArray(R.array.zch16_op1);
                    op2=getResources().getStringArray(R.array.zch16_op2);
                    op3=getResources().getStringArray(R.array.zch16_op3);
                    op4=getResources().getStringArray(R.array.zch16_op4);
                    correct=getResources().getStringArray(R.array.zch16_correct_op);
                    inter(chaptersNameList[position]);
                    break;
                case 16:
                    questions =getResources().getStringArray(R.array.zch17_questions);
                    op1=getResources().getStringArray(R.array.zch17_op1);
                    op2=getResources().getStringArray(R.array.zch17_op2);
                    op3=getResources().getStringArray(R.array.zch17_op3);
                    op4=getResources().getStringArray(R.array.zch17_op4);
                    correct=getResources().getStringArray(R.array.zch17_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 17:
                    questions =getResources().getStringArray(R.array.zch18_questions);
                    op1=getResources().getStringArray(R.array.zch18_op1);
                    op2=getResources().getStringArray(R.array.zch18_op2);
                    op3=getResources().getStringArray(R.array.zch18_op3);
                    op4=getResources().getStringArray(R.array.zch18_op4);
                    correct=getResources().getStringArray(R.array.zch18_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 18:
                    questions =getResources().getStringArray(R.array.zch19_questions);
                    op1=getResources().getStringArray(R.array.zch19_op1);
                    op2=getResources().getStringArray(R.array.zch19_op2);
                    op3=getResources().getStringArray(R.array.zch19_op3);
                    op4=getResources().getStringArray(R.array.zch19_op4);
                    correct=getResources().getStringArray(R.array.zch19_correct_op);
                    inter(chaptersNameList[position]);
                    break;
                case 19:
                    questions =getResources().getStringArray(R.array.zch20_questions);
                    op1=getResources().getStringArray(R.array.zch20_op1);
                    op2=getResources().getStringArray(R.array.zch20_op2);
                    op3=getResources().getStringArray(R.array.zch20_op3);
                    op4=getResources().getStringArray(R.array.zch20_op4);
                    correct=getResources().getStringArray(R.array.zch20_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 20:
                    questions =getResources().getStringArray(R.array.zch21_questions);
                    op1=getResources().getStringArray(R.array.zch21_op1);
                    op2=getResources().getStringArray(R.array.zch21_op2);
                    op3=getResources().getStringArray(R.array.zch21_op3);
                    op4=getResources().getStringArray(R.array.zch21_op4);
                    correct=getResources().getStringArray(R.array.zch21_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 21:
                    questions =getResources().getStringArray(R.array.zch22_questions);
                    op1=getResources().getStringArray(R.array.zch22_op1);
                    op2=getResources().getStringArray(R.array.zch22_op2);
                    op3=getResources().getStringArray(R.array.zch22_op3);
                    op4=getResources().getStringArray(R.array.zch22_op4);
                    correct=getResources().getStringArray(R.array.zch22_correct_op);
                    // Position 21 loads zch22 and calls inter.
                    inter(chaptersNameList[position]);
                    break;
                case 22:
                    questions =getResources().getStringArray(R.array.zch23_questions);
                    op1=getResources().getStringArray(R.array.zch23_op1);
                    op2=getResources().getStringArray(R.array.zch23_op2);
                    op3=getResources().getStringArray(R.array.zch23_op3);
                    op4=getResources().getStringArray(R.array.zch23_op4);
                    correct=getResources().getStringArray(R.array.zch23_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 23:
                    questions =getResources().getStringArray(R.array.zch24_questions);
                    op1=getResources().getStringArray(R.array.zch24_op1);
                    op2=getResources().getStringArray(R.array.zch24_op2);
                    op3=getResources().getStringArray(R.array.zch24_op3);
                    op4=getResources().getStringArray(R.array.zch24_op4);
                    correct=getResources().getStringArray(R.array.zch24_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 24:
                    questions =getResources().getStringArray(R.array.zch25_questions);
                    op1=getResources().getStringArray(R.array.zch25_op1);
                    op2=getResources().getStringArray(R.array.zch25_op2);
                    op3=getResources().getStringArray(R.array.zch25_op3);
                    op4=getResources().getStringArray(R.array.zch25_op4);
                    correct=getResources().getStringArray(R.array.zch25_correct_op);
                    inter(chaptersNameList[position]);
                    break;
                case 25:
                    questions =getResources().getStringArray(R.array.zch26_questions);
                    op1=getResources().getStringArray(R.array.zch26_op1);
                    op2=getResources().getStringArray(R.array.zch26_op2);
                    op3=getResources().getStringArray(R.array.zch26_op3);
                    op4=getResources().getStringArray(R.array.zch26_op4);
                    correct=getResources().getStringArray(R.array.zch26_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 26:
                    questions =getResources().getStringArray(R.array.zch27_questions);
                    op1=getResources().getStringArray(R.array.zch27_op1);
                    op2=getResources().getStringArray(R.array.zch27_op2);
                    op3=getResources().getStringArray(R.array.zch27_op3);
                    op4=getResources().getStringArray(R.array.zch27_op4);
                    correct=getResources().getStringArray(R.array.zch27_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 27:
                    questions =getResources().getStringArray(R.array.zch28_questions);
                    op1=getResources().getStringArray(R.array.zch28_op1);
                    op2=getResources().getStringArray(R.array.zch28_op2);
                    op3=getResources().getStringArray(R.array.zch28_op3);
                    op4=getResources().getStringArray(R.array.zch28_op4);
                    correct=getResources().getStringArray(R.array.zch28_correct_op);
                    inter(chaptersNameList[position]);
                    break;
                case 28:
                    questions =getResources().getStringArray(R.array.zch29_questions);
                    op1=getResources().getStringArray(R.array.zch29_op1);
                    op2=getResources().getStringArray(R.array.zch29_op2);
                    op3=getResources().getStringArray(R.array.zch29_op3);
                    op4=getResources().getStringArray(R.array.zch29_op4);
                    correct=getResources().getStringArray(R.array.zch29_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 29:
                    questions =getResources().getStringArray(R.array.zch30_questions);
                    op1=getResources().getStringArray(R.array.zch30_op1);
                    op2=getResources().getStringArray(R.array.zch30_op2);
                    op3=getResources().getStringArray(R.array.zch30_op3);
                    op4=getResources().getStringArray(R.array.zch30_op4);
                    correct=getResources().getStringArray(R.array.zch30_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 30:
                    questions =getResources().getStringArray(R.array.zch31_questions);
                    op1=getResources().getStringArray(R.array.zch31_op1);
                    op2=getResources().getStringArray(R.array.zch31_op2);
                    op3=getResources().getStringArray(R.array.zch31_op3);
                    op4=getResources().getStringArray(R.array.zch31_op4);
                    correct=getResources().getStringArray(R.array.zch31_correct_op);
                    // Position 30 loads zch31 and uses the inter path.
                    inter(chaptersNameList[position]);
                    break;
                case 31:
                    questions =getResources().getStringArray(R.array.zch32_questions);
                    op1=getResources().getStringArray(R.array.zch32_op1);
                    op2=getResources().getStringArray(R.array.zch32_op2);
                    op3=getResources().getStringArray(R.array.zch32_op3);
                    op4=getResources().getStringArray(R.array.zch32_op4);
                    correct=getResources().getStringArray(R.array.zch32_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 32:
                    questions =getResources().getStringArray(R.array.zch33_questions);
                    op1=getResources().getStringArray(R.array.zch33_op1);
                    op2=getResources().getStringArray(R.array.zch33_op2);
                    op3=getResources().getStringArray(R.array.zch33_op3);
                    op4=getResources().getStringArray(R.array.zch33_op4);
                    correct=getResources().getStringArray(R.array.zch33_correct_op);
                    quizActivity(chaptersNameList[position]);
                    break;
                case 33:
                    questions =getResources().getStringArray(R.array.zch34_questions);
                    op1=getResources().getStringArray(R.array.zch34_op1);
                    op2=getResources().getStringArray(R.array.zch34_op2);
                    op3=getResources().getStringArray(R.array.zch34_op3);
                    op4=getResources().getStringArray(R.array.zch34_op4);
                    correct=getResources().getStringArray(R.array.zch34_correct_op);
                    // Position 33 is the last position on the every-third pattern and calls inter.
                    inter(chaptersNameList[position]);
                    break;
                // The last handled position: it loads zch35 and, unlike the pattern, also calls
                // inter. A list longer than 35 entries gets rows that open nothing.
                case 34:
                    questions =getResources().getStringArray(R.array.zch35_questions);
                    op1=getResources().getStringArray(R.array.zch35_op1);
                    op2=getResources().getStringArray(R.array.zch35_op2);
                    op3=getResources().getStringArray(R.array.zch35_op3);
                    op4=getResources().getStringArray(R.array.zch35_op4);
                    correct=getResources().getStringArray(R.array.zch35_correct_op);
                    // Last branch; if new chapters are added, a case with its zch arrays must be
                    // added here, or tapping their rows does nothing.
                    inter(chaptersNameList[position]);
                    break;
            }
        });



    }
    /**
     * Reads the six shared fields set by the click handler, so it must be called only after a case
     * has filled them. If it is called first, every array extra is null.
     */
    public void quizActivity(String title){
        // Explicit Intent aimed at QuizActivity within this app.
        Intent intent = new Intent(this, QuizActivity.class);
        // Keys s1 to s6 carry questions, option one to option four and the correct answers, in
        // that order, and QuizActivity must read them under the same keys.
        intent.putExtra("s1", questions);
        intent.putExtra("s2",op1);
        intent.putExtra("s3",op2);
        intent.putExtra("s4",op3);
        intent.putExtra("s5",op4);
        intent.putExtra("s6",correct);
        // The tapped chapter's name is passed under "title", separate from the arrays.
        intent.putExtra("title",title);
        // Launches the quiz on top of this list. This activity is not finished, so pressing Back
        // returns to the chapter list.
        startActivity(intent);
    }

    /**
     * Sends the same six field values under the same keys s1 to s6 and "title" as quizActivity, so
     * a chapter opens the same quiz through either method.
     */
    public void inter(String tittle){
        Intent intent = new Intent(this,QuizActivity.class);
        intent.putExtra("s1", questions);
        intent.putExtra("s2",op1);
        intent.putExtra("s3",op2);
        intent.putExtra("s4",op3);
        intent.putExtra("s5",op4);
        intent.putExtra("s6",correct);
        // The parameter tittle goes in under the same "title" key that quizActivity uses.
        intent.putExtra("title",tittle);
        // Starts QuizActivity and leaves this chapter list on the back stack, just as quizActivity
        // does.
        startActivity(intent);
    }
}
