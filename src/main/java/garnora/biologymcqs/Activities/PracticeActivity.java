/*
 * Runs a practice quiz for one category and subcategory, grading each answer the moment it is
 * picked and saving progress in a local Room database. A fresh start copies the subcategory's
 * questions into the quiz table as unanswered "practice" rows. A status of "Active" resumes the
 * saved rows after checkQuizState picks the position to show. Option taps, Next and Back all work
 * on the shared currentQuestionPostion and quizList, and methodFetchQuestion redraws the screen
 * from them. Going past the last question opens a chain of dialogs that either resumes a stored
 * test or sets one up, saving timer values before QuizActivity starts, sometimes after an
 * interstitial ad.
 */
package garnora.biologymcqs.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuestionsRoom;
import garnora.biologymcqs.RoomDatabase.QuizDao;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

import java.util.ArrayList;
import java.util.List;

public class PracticeActivity extends AppCompatActivity {

    /**
     * View references. view() binds them all, and they stay null until it runs.
     */
    TextView tvQuestion, tvOptionA, tvOptionB, tvOptionC, tvOptionD, tvCurrentQuestion, tvTotalQuestion;
    TextView btnNext, btnBack, statusOptionA, statusOptionB, statusOptionC, statusOptionD;
    RelativeLayout optionA, optionB, optionC, optionD;
    /**
     * Index into quizList of the question on screen. checkQuizState sets it on resume, and Next
     * and Back step it by one.
     */
    int currentQuestionPostion = 0;
    /**
     * answerStatus is "correct" or "incorrect" and is set by an option listener just before
     * methodUserSelectOption stores it. time and questions hold the test settings, taken from the
     * spinners or from Constents.defaultTime.
     */
    String strCategory, strSubcategory, strQuizStatus, answerStatus, time, questions;
    LinearLayout layoutMain;
    /**
     * Rows shown in this session. startQuiz replaces this list with a new one from the DAO, and
     * answers are written to both the list and the database.
     */
    List<StartQuiz> quizList = new ArrayList<>();
    /**
     * "Nothing" means no option picked. It is reset after each Next or Back move, and the same
     * text is the starting selected option of every inserted row.
     */
    String strUserSelectOption = "Nothing";
    /**
     * Direction of the slide-in: true (Next) enters from the right at +800, false (Back) from the
     * left at -800.
     */
    boolean nextClick = true;
    private AdView adView;
    Spinner spinnerQuestion, spinnerTime;
    /**
     * Type value passed to the practice queries, the inserts and most leaveQuiz calls, so practice
     * rows stay apart from test rows.
     */
    String strType = "practice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_practice);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Container that slidelatout moves and fades on each question change.
        layoutMain = findViewById(R.id.layout_quiz_question);

        // Banner ad requested with a default AdRequest as soon as the screen opens.
        adView = findViewById(R.id.quiz_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Must run before the branch below, because startQuiz and methodFetchQuestion write to
        // these views.
        view();

        strQuizStatus = getIntent().getStringExtra("status");
        strCategory = getIntent().getStringExtra("category");
        strSubcategory = getIntent().getStringExtra("subCategory");

        // "Active" means saved rows already exist: checkQuizState picks the resume position first,
        // then startQuiz loads and shows that question. Any other status inserts new rows and
        // starts at index 0.
        if (strQuizStatus.equals("Active")) {
            checkQuizState();
            startQuiz();
        } else {
            fetchDataAndInsertDataInNewTable();
        }

        btnNext.setOnClickListener(v -> {

            nextClick = true;

            // Stepping past the end opens the test popup instead of showing a question. With 20
            // questions, Next at index 19 makes the index 20, which equals size(), so get(20) is
            // never called.
            currentQuestionPostion = currentQuestionPostion + 1;
            if (currentQuestionPostion == quizList.size()) {
                popupTakeTest();
            } else {
                methodFetchQuestion(currentQuestionPostion, quizList);
                // Clears the pick carried over from the previous question.
                strUserSelectOption = "Nothing";
            }
        });

        // At index 0 nothing changes. nextClick is set to false before that check, so the next
        // animation comes from the left.
        btnBack.setOnClickListener(v -> {
            nextClick = false;
            if (currentQuestionPostion != 0) {
                currentQuestionPostion = currentQuestionPostion - 1;
                methodFetchQuestion(currentQuestionPostion, quizList);
                strUserSelectOption = "Nothing";
            }
        });

        // Disabling all four options allows one answer per question. Next is enabled because
        // methodFetchQuestion turns it off while a question is unanswered.
        optionA.setOnClickListener(v -> {

            btnNext.setEnabled(true);
            optionA.setEnabled(false);
            optionB.setEnabled(false);
            optionC.setEnabled(false);
            optionD.setEnabled(false);

            strUserSelectOption = "A";

            // The stored correct option is a single letter "A" to "D", compared as text with the
            // pick.
            String strCorrectAns = quizList.get(currentQuestionPostion).getQuizCorrectOption();

            if (strCorrectAns.equals("A")) {

                statusOptionA.setBackgroundResource(R.drawable.bg_stroke_green);
                statusOptionA.setTextColor(getResources().getColor(R.color.green));
                // Must be set before methodUserSelectOption, which saves this field rather than a
                // parameter.
                answerStatus = "correct";
            } else {

                statusOptionA.setBackgroundResource(R.drawable.bg_stroke_red);
                statusOptionA.setTextColor(getResources().getColor(R.color.red));
                answerStatus = "incorrect";

                // Repaints all four markers: the pick red and the correct option green.
                checkCorrectAns(strCorrectAns, strUserSelectOption);

            }

            // Database row id of this question, used to update the row in place.
            int ID = quizList.get(currentQuestionPostion).getQuizId();

            methodUserSelectOption(currentQuestionPostion, strUserSelectOption, ID);

        });

        // Same flow as option A, with the letter "B".
        optionB.setOnClickListener(v -> {

            btnNext.setEnabled(true);
            optionA.setEnabled(false);
            optionB.setEnabled(false);
            optionC.setEnabled(false);
            optionD.setEnabled(false);

            strUserSelectOption = "B";

            String strCorrectAns = quizList.get(currentQuestionPostion).getQuizCorrectOption();

            if (strCorrectAns.equals("B")) {

                statusOptionB.setBackgroundResource(R.drawable.bg_stroke_green);
                statusOptionB.setTextColor(getResources().getColor(R.color.green));
                answerStatus = "correct";
            } else {

                statusOptionB.setBackgroundResource(R.drawable.bg_stroke_red);
                statusOptionB.setTextColor(getResources().getColor(R.color.red));
                answerStatus = "incorrect";

                checkCorrectAns(strCorrectAns, strUserSelectOption);

            }

            int ID = quizList.get(currentQuestionPostion).getQuizId();

            methodUserSelectOption(currentQuestionPostion, strUserSelectOption, ID);

        });

        // Same flow as option A, with the letter "C".
        optionC.setOnClickListener(v -> {

            btnNext.setEnabled(true);
            optionA.setEnabled(false);
            optionB.setEnabled(false);
            optionC.setEnabled(false);
            optionD.setEnabled(false);

            strUserSelectOption = "C";

            String strCorrectAns = quizList.get(currentQuestionPostion).getQuizCorrectOption();

            if (strCorrectAns.equals("C")) {

                statusOptionC.setBackgroundResource(R.drawable.bg_stroke_green);
                statusOptionC.setTextColor(getResources().getColor(R.color.green));
                answerStatus = "correct";
            } else {
                statusOptionC.setBackgroundResource(R.drawable.bg_stroke_red);
                statusOptionC.setTextColor(getResources().getColor(R.color.red));

                answerStatus = "incorrect";

                checkCorrectAns(strCorrectAns, strUserSelectOption);
            }

            int ID = quizList.get(currentQuestionPostion).getQuizId();
            methodUserSelectOption(currentQuestionPostion, strUserSelectOption, ID);
        });

        // Same flow as option A, with the letter "D".
        optionD.setOnClickListener(v -> {

            btnNext.setEnabled(true);
            optionA.setEnabled(false);
            optionB.setEnabled(false);
            optionC.setEnabled(false);
            optionD.setEnabled(false);

            strUserSelectOption = "D";

            String strCorrectAns = quizList.get(currentQuestionPostion).getQuizCorrectOption();

            if (strCorrectAns.equals("D")) {

                statusOptionD.setBackgroundResource(R.drawable.bg_stroke_green);
                statusOptionD.setTextColor(getResources().getColor(R.color.green));

                answerStatus = "correct";
            } else {
                answerStatus = "incorrect";

                statusOptionD.setBackgroundResource(R.drawable.bg_stroke_red);
                statusOptionD.setTextColor(getResources().getColor(R.color.red));

                checkCorrectAns(strCorrectAns, strUserSelectOption);
            }

            int ID = quizList.get(currentQuestionPostion).getQuizId();
            methodUserSelectOption(currentQuestionPostion, strUserSelectOption, ID);
        });

    }

    //////////////////////////////////// Check Quiz State Start ///////////////////////////////////

    private void checkQuizState() {
        // Each database use in this class builds its own Room instance on "db_quiz_app" with
        // main-thread queries allowed, so each query blocks the UI thread while it runs.
        AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        // Saved practice rows for this category and subcategory, in the order the DAO returns
        // them.
        List<StartQuiz> myQuestionList = quizDao.getQuizQuestions(strCategory, strSubcategory, strType);

        boolean flag = false;
        int totalItem = 0;

        // Leaves currentQuestionPostion at the last index whose status is not "active", and
        // totalItem at size() - 1. For statuses [correct, incorrect, active, active] the index is
        // 1 and totalItem is 3, so the step below gives 2. With no answered row the index stays 0,
        // and with all four answered it stays 3.
        for (int i = 0; i < myQuestionList.size(); i++) {
            if (!myQuestionList.get(i).getAnswerStatus().equals("active")) {
                currentQuestionPostion = i;
                flag = true;
            }
            totalItem = i;
        }

        // Resume right after the last answered question, unless it is the last one
        if (flag != false) {
            if (currentQuestionPostion != totalItem) {
                currentQuestionPostion = currentQuestionPostion + 1;
            }
        }

    }

    //////////////////////////////////// Check Quiz State End /////////////////////////////////////

    ///////////////////////////////////// Take Test Pop Up Start //////////////////////////////////

    private void popupTakeTest() {

        // End-of-practice dialog. Making it non-cancelable means it closes only through one of its
        // three buttons.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_practice_quiz_end);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Full width, with height fitted to the content. The transparent window background lets
        // the layout's own shape show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView btnTakeTest = dialog.findViewById(R.id.tv_take_test_popup);
        TextView btnLater = dialog.findViewById(R.id.tv_later_popup);
        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);

        // Calls leaveQuiz for the practice rows, then uses the superclass back handling. This
        // skips the overridden onBackPressed and its confirmation dialog.
        imgClose.setOnClickListener(v -> {

            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
            QuizDao quizDao = db.quizDao();
            quizDao.leaveQuiz(strCategory, strSubcategory, strType);
            dialog.cancel();
            super.onBackPressed();
        });

        // Same as the close icon: leaveQuiz for the practice rows, then exit.
        btnLater.setOnClickListener(v -> {

            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
            QuizDao quizDao = db.quizDao();
            quizDao.leaveQuiz(strCategory, strSubcategory, strType);
            dialog.cancel();
            super.onBackPressed();

        });

        // Leaves the practice rows, then looks for stored rows of type Constents.quizType to
        // decide between offering a resume and starting test setup.
        btnTakeTest.setOnClickListener(v -> {

            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
            QuizDao quizDao = db.quizDao();
            quizDao.leaveQuiz(strCategory, strSubcategory, strType);
            dialog.cancel();

            List<StartQuiz> myQuestionList = quizDao.getQuestionsTakeTest(Constents.quizType);

            if (myQuestionList.size() > 0) {

                int totalItem = 0;

                // totalItem becomes one past the last index whose status is not "active". For
                // statuses [correct, active, skip, active] it is 3, and this is the number shown
                // as questions already done.
                for (int i = 0; i < myQuestionList.size(); i++) {
                    if (!myQuestionList.get(i).getAnswerStatus().equals("active")) {
                        totalItem = i + 1;
                    }
                }

                methodQuizAllert(totalItem);
            } else {
                // No stored test rows, so test setup starts at once.
                takeTestPopup();
            }

        });
    }

    /**
     * Offers to resume or restart a stored test, showing the count passed in from popupTakeTest.
     */
    private void methodQuizAllert(int totalItem) {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_allert_quiz_status);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView leaveQuiz = dialog.findViewById(R.id.btn_leave_quiz_status_allert);
        TextView cancel = dialog.findViewById(R.id.btn_continue_quiz_status_allert);
        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);
        TextView textView = dialog.findViewById(R.id.tv_quiz_status_popup);

        textView.setText("You have done already " + String.valueOf(totalItem) + " Questions if you want resume, then click Resume otherwise click on Restart");

        // Close icon: leaveQuiz for the practice rows, then exit through the superclass back
        // handling.
        imgClose.setOnClickListener(v -> {

            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
            QuizDao quizDao = db.quizDao();
            quizDao.leaveQuiz(strCategory, strSubcategory, strType);

            dialog.cancel();
            super.onBackPressed();
        });

        // Restart passes Constents.quizType, not strType, to leaveQuiz and then calls
        // leaveTakeTest before opening test setup.
        leaveQuiz.setOnClickListener(v -> {

            dialog.cancel();
            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
            QuizDao quizDao = db.quizDao();
            quizDao.leaveQuiz(strCategory, strSubcategory, Constents.quizType);
            quizDao.leaveTakeTest(Constents.quizType);

            takeTestPopup();
        });

        // Resume opens QuizActivity with status "Active", possibly after an interstitial ad.
        cancel.setOnClickListener(v -> {
            dialog.cancel();
            checkAds("Active");

        });
    }

    /**
     * Shows the shared interstitial only when one is loaded and Constents.adsCount is 0. After a
     * dismissal the count is 1, so the next call resets it to 0 and skips the ad. The result is an
     * ad on every other call while ads are available. Every path ends in goToNextActivity with the
     * status passed in.
     */
    private void checkAds(String status) {

        if (Constents.orignalInterstitialAd != null) {

            if (Constents.adsCount == 0) {
                Constents.orignalInterstitialAd.show(this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Raises the counter so the next checkAds call skips the ad, drops the
                        // used ad and sets the shared adsLoadingPermission flag before moving on.
                        Constents.adsCount = Constents.adsCount + 1;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsLoadingPermission = true;
                        goToNextActivity(status);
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
                        // Clears the shared reference as soon as the ad appears, so no other
                        // caller tries to show the same ad.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            } else {
                Constents.adsCount = 0;
                goToNextActivity(status);
            }

        } else {
            goToNextActivity(status);
        }
    }

    /**
     * Category and subcategory reach QuizActivity through static Constents fields, not intent
     * extras. finish() removes this screen, so back from QuizActivity does not return here.
     */
    private void goToNextActivity(String status) {
        Constents.categoryTakeTest = strCategory;
        Constents.subcategoryTakeTest = strSubcategory;
        startActivity(new Intent(this, QuizActivity.class)
                .putExtra("status", status)
                .putExtra("type", "subCategory"));
        finish();
    }

    /**
     * Test setup: start with default settings or open the custom dialog.
     */
    private void takeTestPopup() {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_take_test);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView btnDefault = dialog.findViewById(R.id.tv_start_by_default);
        TextView btnCustom = dialog.findViewById(R.id.tv_start_with_custom);
        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);
        TextView textViewQuestions = dialog.findViewById(R.id.tv_questions_test_popup);
        TextView textViewTime = dialog.findViewById(R.id.tv_time_test_popup);


        // Close icon: leaveQuiz for the practice rows, then exit without the confirmation dialog.
        imgClose.setOnClickListener(v -> {

            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
            QuizDao quizDao = db.quizDao();
            quizDao.leaveQuiz(strCategory, strSubcategory, strType);
            dialog.cancel();
            super.onBackPressed();
        });

        // Fixed label text. The default button itself uses Constents.defaultTime and 20 questions.
        textViewQuestions.setText("20 Questions");
        textViewTime.setText("20 Minutes");

        btnCustom.setOnClickListener(v -> {
            dialog.cancel();
            allertCustomQuiz();
        });

        btnDefault.setOnClickListener(v -> {
            dialog.cancel();

            // Default test: the time comes from Constents.defaultTime and the question count is
            // set to 20.
            time = Constents.defaultTime;
            Constents.quizTotalQuestion = 20;

            // Saves the timer as strings in the "timerTakeTest" preferences: minutes equal to the
            // chosen time, seconds "00", and the same value under totalMinute.
            SharedPreferences pref = getSharedPreferences("timerTakeTest", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("timerMin", time);
            editor.putString("timerSec", "00");
            editor.putString("totalMinute", time);
            editor.commit();
            editor.apply();

            // "Inactive" marks a new test, not a resumed one.
            checkAds("Inactive");
        });
    }

    /**
     * Custom test dialog: the user picks a question count and a time, and Start saves them the
     * same way as the default path.
     */
    private void allertCustomQuiz() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_create_test);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The spinner fields must be bound before methodSpinnerQuestions and methodSpinnerTimes
        // run, since both set adapters on these fields.
        spinnerQuestion = dialog.findViewById(R.id.spinner_select_questions);
        spinnerTime = dialog.findViewById(R.id.spinner_select_time);

        TextView totalQuestion = dialog.findViewById(R.id.tv_total_question_create_test);
        TextView btnStart = dialog.findViewById(R.id.tv_start_create_test);

        // Shows how many practice questions were loaded. The question choices below are derived
        // from this count.
        totalQuestion.setText(String.valueOf(quizList.size()));

        methodSpinnerQuestions();
        methodSpinnerTimes();

        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);

        imgClose.setOnClickListener(v -> {

            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
            QuizDao quizDao = db.quizDao();
            quizDao.leaveQuiz(strCategory, strSubcategory, strType);

            dialog.cancel();
            super.onBackPressed();
        });

        // Both listeners keep the selected label text, including the placeholder at index 0, which
        // Start then rejects.
        spinnerQuestion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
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

        btnStart.setOnClickListener(v -> {

            // Start works only after both placeholders are replaced. Past these checks questions
            // holds a multiple of 10, so parseInt gets a number.
            if (questions.equals("Select No. Questions")) {
                Toast.makeText(this, "Select Questions", Toast.LENGTH_SHORT).show();
            } else if (time.equals("Select Time")) {
                Toast.makeText(this, "Select Time", Toast.LENGTH_SHORT).show();
            } else {
                dialog.cancel();

                // Shared question count for the test. The time is saved only as a string in
                // preferences.
                Constents.quizTotalQuestion = Integer.parseInt(questions);

                SharedPreferences pref = getSharedPreferences("timerTakeTest", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("timerMin", time);
                editor.putString("timerSec", "00");
                editor.putString("totalMinute", time);
                editor.commit();
                editor.apply();

                checkAds("Inactive");
            }
        });

    }

    /**
     * Fills the question spinner with multiples of 10 up to the loaded count, rounded down. With
     * 37 questions divide is 3, giving "10", "20", "30". With fewer than 10, only the placeholder
     * is offered and Start cannot go ahead.
     */
    private void methodSpinnerQuestions() {
        List<String> optionsList = new ArrayList<>();

        String strSelectNoQuestion = "Select No. Questions";

        optionsList.add(strSelectNoQuestion);

        int divide = quizList.size() / 10;
        int total = 10;

        for (int i = 0; i < divide; i++) {
            optionsList.add(String.valueOf(total));
            total = total + 10;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner, optionsList);

        adapter.setDropDownViewResource(R.layout.spinner_drop_down);

        spinnerQuestion.setAdapter(adapter);
    }

    /**
     * Time choices are fixed at 10 to 50 in steps of 10, after the placeholder. Start saves the
     * chosen one as the timer minutes.
     */
    private void methodSpinnerTimes() {
        List<String> optionsList = new ArrayList<>();

        String strSelectTime = "Select Time";

        optionsList.add(strSelectTime);
        optionsList.add("10");
        optionsList.add("20");
        optionsList.add("30");
        optionsList.add("40");
        optionsList.add("50");

        ArrayAdapter<String> options = new ArrayAdapter<>(this, R.layout.spinner, optionsList);

        options.setDropDownViewResource(R.layout.spinner_drop_down);

        spinnerTime.setAdapter(options);
    }

    ///////////////////////////////////// Take Test Pop Up End ////////////////////////////////////

    ///////////////////////////// Store Question Method Start //////////////////////////////////////

    private void methodUserSelectOption(int currentQuestionPostion, String strUserSelectOption, int ID) {

        // Writes the pick and answerStatus to the row with this id, so a later resume sees the
        // question as answered.
        AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        quizDao.userSelectedOption(ID, strUserSelectOption, answerStatus);

        // Also updates the in-memory row, so Back to this question shows its result without a
        // reload.
        quizList.get(currentQuestionPostion).setAnswerStatus(answerStatus);
        quizList.get(currentQuestionPostion).setQuizUserSelectedOption(strUserSelectOption);

    }

    ///////////////////////////// Store Question Method End ////////////////////////////////////////

    ////////////////////////////////////////// View Start //////////////////////////////////////////

    private void view() {

        // Binds the question text, the four option texts, their status markers, the clickable
        // option cards, Next, Back and the position counters.
        tvQuestion = findViewById(R.id.tv_quiz_question);
        tvOptionA = findViewById(R.id.tv_optionA_quiz);
        tvOptionB = findViewById(R.id.tv_optionB_quiz);
        tvOptionC = findViewById(R.id.tv_optionC_quiz);
        tvOptionD = findViewById(R.id.tv_optionD_quiz);
        btnNext = findViewById(R.id.tv_next_question);
        btnBack = findViewById(R.id.tv_pre_question);
        statusOptionA = findViewById(R.id.tv_optionA_status);
        statusOptionB = findViewById(R.id.tv_optionB_status);
        statusOptionC = findViewById(R.id.tv_optionC_status);
        statusOptionD = findViewById(R.id.tv_optionD_status);
        optionA = findViewById(R.id.cardView_optionA);
        optionB = findViewById(R.id.cardView_optionB);
        optionC = findViewById(R.id.cardView_optionC);
        optionD = findViewById(R.id.cardView_optionD);
        tvCurrentQuestion = findViewById(R.id.tv_current_question);
        tvTotalQuestion = findViewById(R.id.tv_total_question);

    }

    ////////////////////////////////////////// View End ////////////////////////////////////////////

    /////////////////////////////////////// Fetch Data Start ///////////////////////////////////////

    private void fetchDataAndInsertDataInNewTable() {

        AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        // Source questions for this category and subcategory, which are copied into the quiz table
        // below.
        List<QuestionsRoom> questionsRoomList = quizDao.getQuestionBySubcategory(strCategory, strSubcategory);

        for (int i = 0; i < questionsRoomList.size(); i++) {
            String strQuestionDesc = questionsRoomList.get(i).getQuestionDesc();
            String strQuestionOptionA = questionsRoomList.get(i).getQuestionOptionA();
            String strQuestionOptionB = questionsRoomList.get(i).getQuestionOptionB();
            String strQuestionOptionC = questionsRoomList.get(i).getQuestionOptionC();
            String strQuestionOptionD = questionsRoomList.get(i).getQuestionOptionD();
            String strQuestionOptionCorrect = questionsRoomList.get(i).getCorrectOption();
            String strQuestionCategory = questionsRoomList.get(i).getQuestionCategory();
            String strQuestionSubcategory = questionsRoomList.get(i).getQuestionSubcategory();

            // Each copy starts with selected option "Nothing", status "active" and type
            // "practice". These are the values that checkQuizState and methodFetchQuestion treat
            // as unanswered.
            quizDao.insertQuizQuestion(new StartQuiz(0, strQuestionDesc, strQuestionOptionA, strQuestionOptionB,
                    strQuestionOptionC, strQuestionOptionD, strQuestionOptionCorrect,
                    strQuestionCategory, strQuestionSubcategory, "Nothing", "active", strType));

        }

        // Reads the inserted rows back, so quizList holds the ids from the quiz table that
        // getQuizId returns.
        startQuiz();
    }

    /////////////////////////////////////// Fetch Data End /////////////////////////////////////////

    ////////////////////////////////////// Start Quiz Start ////////////////////////////////////////

    private void startQuiz() {

        AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        quizList.clear();

        // The list is replaced, not filled, so quizList now refers to the DAO's result.
        quizList = quizDao.getQuizQuestions(strCategory, strSubcategory, strType);

        // Shows the question at the current index: 0 on a fresh start, or the resume index from
        // checkQuizState.
        methodFetchQuestion(currentQuestionPostion, quizList);

    }

    //////////////////////////////////////// Start Quiz End ////////////////////////////////////////

    ///////////////////////////////////// Fetch Question Start /////////////////////////////////////

    private void methodFetchQuestion(int currentQuestionPostion, List<StartQuiz> quizList) {

        // Resets marker text colours before drawing. Backgrounds are reset later in the branch
        // below.
        statusOptionA.setTextColor(getResources().getColor(R.color.white));
        statusOptionB.setTextColor(getResources().getColor(R.color.white));
        statusOptionC.setTextColor(getResources().getColor(R.color.white));
        statusOptionD.setTextColor(getResources().getColor(R.color.white));

        int totalQuestion = quizList.size();
        tvTotalQuestion.setText(String.valueOf(totalQuestion));
        // Display is 1-based, so index 0 shows as "1".
        tvCurrentQuestion.setText(String.valueOf(currentQuestionPostion + 1));
        tvQuestion.setText(quizList.get(currentQuestionPostion).getQuizQuestion());
        tvOptionA.setText(quizList.get(currentQuestionPostion).getQuizOptionA());
        tvOptionB.setText(quizList.get(currentQuestionPostion).getQuizOptionB());
        tvOptionC.setText(quizList.get(currentQuestionPostion).getQuizOptionC());
        tvOptionD.setText(quizList.get(currentQuestionPostion).getQuizOptionD());

        // A status other than "skip" or "active" means answered ("correct" or "incorrect" in this
        // class). Such a question is locked with Next enabled and its result redrawn. Any other
        // question is unlocked with plain markers, and Next stays off until an option is picked.
        if (!quizList.get(currentQuestionPostion).getAnswerStatus().equals("skip") && !quizList.get(currentQuestionPostion).getAnswerStatus().equals("active")) {

            optionA.setEnabled(false);
            optionB.setEnabled(false);
            optionC.setEnabled(false);
            optionD.setEnabled(false);
            btnNext.setEnabled(true);

            methodCheckEveryQuestion(currentQuestionPostion, quizList);

        } else {
            optionA.setEnabled(true);
            optionB.setEnabled(true);
            optionC.setEnabled(true);
            optionD.setEnabled(true);

            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_app);
            btnNext.setEnabled(false);
        }

        // Runs on every question change, including the first display.
        slidelatout();
    }

    /**
     * Starts the container 800 px off-screen and transparent, then slides it back to 0 while
     * fading to full opacity over 1000 ms after a 300 ms delay.
     */
    private void slidelatout() {
        if (nextClick) {
            layoutMain.setTranslationX(800);
        } else {
            layoutMain.setTranslationX(-800);
        }
        layoutMain.setAlpha(0);

        layoutMain.animate()
                .translationX(0)
                .alpha(1)
                .setDuration(1000)
                .setStartDelay(300)
                .start();
    }

    /**
     * Redraws a saved answer. A matching pick turns only that marker green. A wrong pick goes to
     * checkCorrectAns to show red and green. A pick that is not "A" to "D" draws nothing.
     */
    private void methodCheckEveryQuestion(int currentQuestionPostion, List<StartQuiz> quizList) {

        if (quizList.get(currentQuestionPostion).getQuizCorrectOption().equals(quizList.get(currentQuestionPostion).getQuizUserSelectedOption())) {
            if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("A")) {
                statusOptionA.setBackgroundResource(R.drawable.bg_stroke_green);
                statusOptionB.setBackgroundResource(R.drawable.bg_app);
                statusOptionC.setBackgroundResource(R.drawable.bg_app);
                statusOptionD.setBackgroundResource(R.drawable.bg_app);

                statusOptionA.setTextColor(getResources().getColor(R.color.green));
                statusOptionB.setTextColor(getResources().getColor(R.color.white));
                statusOptionC.setTextColor(getResources().getColor(R.color.white));
                statusOptionD.setTextColor(getResources().getColor(R.color.white));
            } else if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("B")) {
                statusOptionA.setBackgroundResource(R.drawable.bg_app);
                statusOptionB.setBackgroundResource(R.drawable.bg_stroke_green);
                statusOptionC.setBackgroundResource(R.drawable.bg_app);
                statusOptionD.setBackgroundResource(R.drawable.bg_app);

                statusOptionA.setTextColor(getResources().getColor(R.color.white));
                statusOptionB.setTextColor(getResources().getColor(R.color.green));
                statusOptionC.setTextColor(getResources().getColor(R.color.white));
                statusOptionD.setTextColor(getResources().getColor(R.color.white));
            } else if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("C")) {
                statusOptionA.setBackgroundResource(R.drawable.bg_app);
                statusOptionB.setBackgroundResource(R.drawable.bg_app);
                statusOptionC.setBackgroundResource(R.drawable.bg_stroke_green);
                statusOptionD.setBackgroundResource(R.drawable.bg_app);

                statusOptionA.setTextColor(getResources().getColor(R.color.white));
                statusOptionB.setTextColor(getResources().getColor(R.color.white));
                statusOptionC.setTextColor(getResources().getColor(R.color.green));
                statusOptionD.setTextColor(getResources().getColor(R.color.white));
            } else if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("D")) {
                statusOptionA.setBackgroundResource(R.drawable.bg_app);
                statusOptionB.setBackgroundResource(R.drawable.bg_app);
                statusOptionC.setBackgroundResource(R.drawable.bg_app);
                statusOptionD.setBackgroundResource(R.drawable.bg_stroke_green);

                statusOptionA.setTextColor(getResources().getColor(R.color.white));
                statusOptionB.setTextColor(getResources().getColor(R.color.white));
                statusOptionC.setTextColor(getResources().getColor(R.color.white));
                statusOptionD.setTextColor(getResources().getColor(R.color.green));
            }
        } else {
            if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("A")) {
                checkCorrectAns(quizList.get(currentQuestionPostion).getQuizCorrectOption(), quizList.get(currentQuestionPostion).getQuizUserSelectedOption());
            } else if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("B")) {
                checkCorrectAns(quizList.get(currentQuestionPostion).getQuizCorrectOption(), quizList.get(currentQuestionPostion).getQuizUserSelectedOption());
            } else if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("C")) {
                checkCorrectAns(quizList.get(currentQuestionPostion).getQuizCorrectOption(), quizList.get(currentQuestionPostion).getQuizUserSelectedOption());
            } else if (quizList.get(currentQuestionPostion).getQuizUserSelectedOption().equals("D")) {
                checkCorrectAns(quizList.get(currentQuestionPostion).getQuizCorrectOption(), quizList.get(currentQuestionPostion).getQuizUserSelectedOption());
            }
        }
    }

    /**
     * Order matters: the first block paints the pick red and resets the other three, then the
     * second block paints the correct option green. Drawing green first would let the reset erase
     * it. For pick B and correct D: B is red, A and C are plain, D is green.
     */
    private void checkCorrectAns(String strCorrectOption, String strUserSelectOption) {
        if (strUserSelectOption.equals("A")) {
            statusOptionA.setBackgroundResource(R.drawable.bg_stroke_red);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.red));
            statusOptionB.setTextColor(getResources().getColor(R.color.white));
            statusOptionC.setTextColor(getResources().getColor(R.color.white));
            statusOptionD.setTextColor(getResources().getColor(R.color.white));
        } else if (strUserSelectOption.equals("B")) {
            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_stroke_red);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.white));
            statusOptionB.setTextColor(getResources().getColor(R.color.red));
            statusOptionC.setTextColor(getResources().getColor(R.color.white));
            statusOptionD.setTextColor(getResources().getColor(R.color.white));
        } else if (strUserSelectOption.equals("C")) {
            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_stroke_red);
            statusOptionD.setBackgroundResource(R.drawable.bg_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.white));
            statusOptionB.setTextColor(getResources().getColor(R.color.white));
            statusOptionC.setTextColor(getResources().getColor(R.color.red));
            statusOptionD.setTextColor(getResources().getColor(R.color.white));
        } else if (strUserSelectOption.equals("D")) {
            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_stroke_red);

            statusOptionA.setTextColor(getResources().getColor(R.color.white));
            statusOptionB.setTextColor(getResources().getColor(R.color.white));
            statusOptionC.setTextColor(getResources().getColor(R.color.white));
            statusOptionD.setTextColor(getResources().getColor(R.color.red));
        }

        if (strCorrectOption.equals("A")) {
            statusOptionA.setBackgroundResource(R.drawable.bg_stroke_green);
            statusOptionA.setTextColor(getResources().getColor(R.color.green));

        } else if (strCorrectOption.equals("B")) {
            statusOptionB.setBackgroundResource(R.drawable.bg_stroke_green);
            statusOptionB.setTextColor(getResources().getColor(R.color.green));
        } else if (strCorrectOption.equals("C")) {
            statusOptionC.setBackgroundResource(R.drawable.bg_stroke_green);
            statusOptionC.setTextColor(getResources().getColor(R.color.green));
        } else if (strCorrectOption.equals("D")) {
            statusOptionD.setBackgroundResource(R.drawable.bg_stroke_green);
            statusOptionD.setTextColor(getResources().getColor(R.color.green));
        }
    }

    ///////////////////////////////////// Fetch Question End ///////////////////////////////////////

    //////////////////////////////////////// On Back Press /////////////////////////////////////////


    @Override
    public void onBackPressed() {
        // Back asks for confirmation through leaveQuizDialog instead of closing at once.
        leaveQuizDialog();

    }

    /**
     * Leave-confirmation dialog. Unlike the popup close buttons, this path calls no leaveQuiz, so
     * the saved practice rows remain in the database.
     */
    private void leaveQuizDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_allert_leave_quiz);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView btnNO = dialog.findViewById(R.id.tv_leave_quiz_app_no);
        TextView btnYes = dialog.findViewById(R.id.tv_leave_quiz_app_yes);

        // "No" only closes the dialog and the quiz continues.
        btnNO.setOnClickListener(v -> dialog.cancel());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (Constents.orignalInterstitialAd != null) {
                    // The counter is reset before showing, so after dismissal it is 1 and the next
                    // checkAds call skips its ad.
                    Constents.adsCount = 0;
                    Constents.orignalInterstitialAd.show(PracticeActivity.this);
                    Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Constents.adsCount = Constents.adsCount + 1;
                            Constents.orignalInterstitialAd = null;
                            Constents.adsLoadingPermission = true;
                            // The qualified super call reaches the superclass back handling.
                            // Calling onBackPressed here would run this class's override and open
                            // the dialog again.
                            PracticeActivity.super.onBackPressed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show still leaves the screen through the dismiss path.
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
                            // Clears the shared reference as soon as the ad appears, so it is not
                            // shown twice.
                            Constents.orignalInterstitialAd = null;
                        }
                    });
                } else {
                    // No loaded ad: leave at once through the superclass handling.
                    PracticeActivity.super.onBackPressed();
                }
            }
        });
    }

}
