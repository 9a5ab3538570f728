/*
 * Shows one category's subcategories in a searchable list with a banner ad, and runs the "take
 * test" flow for that category. A take-test click loads the category's questions and any saved
 * take-test rows from the Room database. If saved rows exist it offers resume or restart;
 * otherwise it picks a popup by question count (below 50 gives a practice notice, else a default
 * or custom test). Each start path writes the timer to the "timerTakeTest" preferences and the
 * question count to static Constents fields before checkAds. checkAds may show an interstitial,
 * then getToNext opens QuizActivity with status "Active" for a resume or "Inactive" for a new
 * test.
 */
package garnora.biologymcqs.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Adapters.AdapterSubCategory;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.SubCategoryModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuestionsRoom;
import garnora.biologymcqs.RoomDatabase.QuizDao;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView tvToolbar;
    ImageButton backPress;
    EditText edSearch;
    TextView tvTakeTest;
    /**
     * Resource id from the "image" extra, 0 when the extra is absent; it is handed to the adapter
     * in readData.
     */
    int image;
    AdapterSubCategory adapter;

    /**
     * Key for take-test rows in QuizDao; the same value is used to look up saved progress and to
     * discard it on restart.
     */
    String strType = "taketest";
    /**
     * Replaced on every take-test click with the category's questions. Its size picks the popup
     * (threshold 50) and is shown as the total in the custom dialog.
     */
    List<QuestionsRoom> quizQuestionTakeTest = new ArrayList<>();


    Spinner spinnerQuestion,spinnerTime;
    /**
     * Hold the current spinner texts, which the start button in the custom dialog compares against
     * the placeholder entries.
     */
    String questions , time , strCategory;
    /**
     * The preferences file "timerTakeTest" receives timerMin, timerSec and totalMinute before
     * every new test is launched.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        recyclerView = findViewById(R.id.rcy_sub_category);
        tvToolbar = findViewById(R.id.tv_toolbar_subcate);
        backPress = findViewById(R.id.back_press);
        edSearch = findViewById(R.id.ed_search_subcategory);
        tvTakeTest = findViewById(R.id.tv_take_test_subcategory);

        image = getIntent().getIntExtra("image",0);
        strCategory = getIntent().getStringExtra("name");

        sharedPreferences = getSharedPreferences("timerTakeTest" , MODE_PRIVATE);
        editor = sharedPreferences.edit();

        backPress.setOnClickListener(v -> onBackPressed());

        // Only afterTextChanged acts, refiltering the full static list on each edit, so deleting
        // text brings rows back.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        AdView adView = findViewById(R.id.subCategory_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Creates the adapter that filter later calls filterList on.
        readData();

        tvTakeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the "db_quiz_app" database on each click; main-thread queries are
                // allowed, so both lookups finish synchronously inside this handler.
                AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().fallbackToDestructiveMigration().build();
                QuizDao quizDao = db.quizDao();
                // A non-empty result means a take-test was started earlier and not cleared.
                List<StartQuiz>quizList = quizDao.getQuestionsTakeTest(strType);

                quizQuestionTakeTest.clear();

                quizQuestionTakeTest = quizDao.getQuestionByCategory(strCategory);
                // Saved progress is checked first, then the size threshold. With no saved rows, 30
                // category questions give the practice popup and 60 give takeTestPopup.
                if (quizList.size() > 0){
                    int count = 0;

                    // position after the last question that is no longer active
                    for (int i=0;i<quizList.size();i++){
                        if (!quizList.get(i).getAnswerStatus().equals("active")){
                            count = i + 1;
                        }
                    }
                    methodQuizAllert(count);
                }
                else if (quizQuestionTakeTest.size()<50){
                    takeTestPracticePopup();
                }
                else {
                    takeTestPopup();
                }
            }
        });
    }

    /**
     * Lets the user pick a question count and minutes. Start saves the timer and count, then goes
     * through checkAds as a new test.
     */
    private void allertCustomQuiz(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_create_test);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        spinnerQuestion = dialog.findViewById(R.id.spinner_select_questions);
        spinnerTime = dialog.findViewById(R.id.spinner_select_time);
        TextView tvTotalQuestion = dialog.findViewById(R.id.tv_total_question_create_test);
        TextView tvStartCreateTest = dialog.findViewById(R.id.tv_start_create_test);
        ImageView imgClosePopup = dialog.findViewById(R.id.img_close_popup);

        // Total comes from the list loaded by the last take-test click.
        tvTotalQuestion.setText(String.valueOf(quizQuestionTakeTest.size()));

        // Spinners are filled after show because their views belong to the dialog's layout.
        methodSpinnerQuestions();
        methodSpinnerTimes();


        imgClosePopup.setOnClickListener(v -> dialog.cancel());

        spinnerQuestion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the visible text; index 0 is the placeholder that the start button
                // rejects.
                questions = spinnerQuestion.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                time = spinnerTime.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        tvStartCreateTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Questions are checked before time, so only one toast appears per tap.
                if (questions.equals("Select No. Questions")){
                    Toast.makeText(SubCategoryActivity.this, "Select Questions", Toast.LENGTH_SHORT).show();
                }
                else if (time.equals("Select Time")){
                    Toast.makeText(SubCategoryActivity.this, "Select Time", Toast.LENGTH_SHORT).show();
                }
                else {
                    dialog.cancel();
                    // The chosen minutes are stored as both timerMin and totalMinute with seconds
                    // "00". Picking "20" stores "20", "00", "20".
                    editor.putString("timerMin" , time);
                    editor.putString("timerSec" , "00");
                    editor.putString("totalMinute" , time);
                    editor.commit();
                    editor.apply();
                    // The placeholder was rejected above, so only numeric entries reach here; "30"
                    // becomes 30.
                    Constents.quizTotalQuestion = Integer.parseInt(questions);
                    // "Inactive" marks a fresh test, unlike "Active" sent on resume.
                    checkAds("Inactive");
                }
            }
        });
    }

    /**
     * Offers a default start or a switch to the custom dialog. Both start paths end in
     * checkAds("Inactive").
     */
    private void takeTestPopup() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_take_test);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        TextView tvStartByDefault = dialog.findViewById(R.id.tv_start_by_default);
        TextView tvStartWithCustom = dialog.findViewById(R.id.tv_start_with_custom);
        ImageView imgClosePopup = dialog.findViewById(R.id.img_close_popup);


        tvStartWithCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                allertCustomQuiz();
            }
        });

        imgClosePopup.setOnClickListener(v -> dialog.cancel());
        tvStartByDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The default start uses Constents.defaultTime for both minute fields and fixes
                // the test at 20 questions.
                editor.putString("timerMin" , Constents.defaultTime);
                editor.putString("timerSec" , "00");
                editor.putString("totalMinute" , Constents.defaultTime);
                editor.commit();
                editor.apply();
                Constents.quizTotalQuestion = 20;
                checkAds("Inactive");
            }
        });

    }
    /**
     * Shown when the category has fewer than 50 questions. Both of its controls only close the
     * dialog and launch nothing.
     */
    private void takeTestPracticePopup() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_take_test_practice);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        TextView tvTakeTestPractice = dialog.findViewById(R.id.tv_take_test_pratice);
        ImageView imgClosePopup = dialog.findViewById(R.id.img_close_popup);


        tvTakeTestPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        imgClosePopup.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Gates navigation behind the interstitial held in Constents. Navigation is shown only when an
     * ad is loaded and adsCount is 0. Dismissal raises adsCount to 1, so the next call resets it
     * to 0 and goes straight on, giving at most one ad every other launch. When the ad is shown,
     * getToNext waits for the callback.
     */
    private void checkAds(String status) {
        if (Constents.orignalInterstitialAd != null){

            if (Constents.adsCount == 0){
                Constents.orignalInterstitialAd.show(SubCategoryActivity.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount = Constents.adsCount + 1;
                        // Clearing the static ad makes later calls take the null branch and
                        // navigate directly until another ad is assigned.
                        Constents.orignalInterstitialAd = null;
                        Constents.adsLoadingPermission = true;
                        getToNext(status);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Nothing was shown: carry on as when the ad is closed.
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Dropped as soon as it is displayed, so the same ad object is not shown
                        // again.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            }
            else {
                // Skips the ad this time and re-arms it for the next call.
                Constents.adsCount = 0;
                getToNext(status);
            }
        }
        else {
            getToNext(status);
        }
    }

    /**
     * The category goes into a static field before the start, and the intent carries the
     * new-or-resume status and type "category".
     */
    private void getToNext(String status) {
        Constents.categoryTakeTest = strCategory;
        startActivity(new Intent(SubCategoryActivity.this, QuizActivity.class)
                .putExtra("status",status)
                .putExtra("type","category"));
    }

    /**
     * Reports how many questions were already passed, using count from the take-test click.
     * Restart clears the saved rows; resume keeps them.
     */
    private void methodQuizAllert(int count) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_allert_quiz_status);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        TextView tvLeaveQuiz = dialog.findViewById(R.id.btn_leave_quiz_status_allert);
        TextView tvContinueQuiz = dialog.findViewById(R.id.btn_continue_quiz_status_allert);
        ImageView imgClosePopup = dialog.findViewById(R.id.img_close_popup);
        TextView tvText = dialog.findViewById(R.id.tv_quiz_status_popup);

        tvText.setText("You have done already " + String.valueOf(count) + " Questions if you want resume, then click Resume otherwise click on Restart");

        imgClosePopup.setOnClickListener(v -> dialog.cancel());

        tvLeaveQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
                QuizDao quizDao = db.quizDao();
                // Discards the saved take-test rows, then follows the same size-based choice as a
                // fresh start, using the list loaded by the click.
                quizDao.leaveTakeTest(strType);

                if (quizQuestionTakeTest.size() < 50){
                    takeTestPracticePopup();
                }
                else {
                    takeTestPopup();
                }
            }
        });

        tvContinueQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Resume writes no timer or question count, so whatever the preferences and
                // Constents hold from the earlier start stay in place.
                checkAds("Active");
            }
        });

    }


    /**
     * Case-insensitive substring match over the full static list; "cell" matches "Cell Biology".
     * Empty text matches every row, restoring the full list.
     */
    private void filter(String text) {
        ArrayList<SubCategoryModelClass> list = new ArrayList<>();
        for (SubCategoryModelClass scmc : Constents.subCategoryListForRcy){
            if (scmc.getSubCategoryName().toLowerCase().contains(text.toLowerCase())){
                list.add(scmc);
            }
        }
        adapter.filterList(list);
    }

    private void readData() {
        // A one-column vertical grid lays rows out as a plain list.
        LinearLayoutManager layoutManager = new GridLayoutManager(this,1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the full static list; filter later swaps in the subsets it
        // builds.
        adapter = new AdapterSubCategory(this , Constents.subCategoryListForRcy , image);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Entry 0 is the placeholder checked by the start button. The rest are counts parsed into
     * Constents.quizTotalQuestion.
     */
    private void methodSpinnerQuestions() {
        List<String> list = new ArrayList<>();
        list.add("Select No. Questions");
        list.add("10");
        list.add("20");
        list.add("30");
        list.add("40");
        list.add("50");

        ArrayAdapter<String>adapter = new ArrayAdapter<>(this, R.layout.spinner, list);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerQuestion.setAdapter(adapter);
    }

    /**
     * Minutes; the chosen entry is saved as timerMin and totalMinute.
     */
    private void methodSpinnerTimes() {
        List<String> list = new ArrayList<>();
        list.add("Select Time");
        list.add("10");
        list.add("20");
        list.add("30");
        list.add("40");
        list.add("50");

        ArrayAdapter<String>adapter = new ArrayAdapter<>(this, R.layout.spinner, list);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerTime.setAdapter(adapter);
    }
}
