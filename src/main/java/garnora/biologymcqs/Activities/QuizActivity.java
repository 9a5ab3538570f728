/*
 * Runs a timed multiple-choice test screen backed by a local Room database and opened with the
 * intent extras "status" and "type". A new test copies source questions into a test table, each
 * marked "active". A resumed test ("Active") first works out where to restart. Both paths then
 * load the test rows into quizList, show one question and start a countdown restored from
 * SharedPreferences. Option taps and Next write the answer status ("correct", "incorrect" or
 * "skip") to both the database row and the in-memory item, keeping them in step. At the end,
 * skipped rows can be replayed; otherwise an interstitial held in Constents may be shown before
 * CertificateActivity opens.
 */
package garnora.biologymcqs.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuestionsRoom;
import garnora.biologymcqs.RoomDatabase.QuizDao;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every database helper here builds its own Room instance that allows main-thread queries, so each
 * read and write runs synchronously on the UI thread before the next statement.
 */
public class QuizActivity extends AppCompatActivity {
    LinearLayout layoutMain;
    TextView tvOptionA, tvOptionB, tvOptionC, tvOptionD, btnNext, btnBack, tvCurrentQuestion, tvTotalQuestion, tvTimer;

    RelativeLayout optionA, optionB, optionC, optionD;
    /**
     * Result of the most recent option tap, "correct" or "incorrect". The option listener sets it
     * just before methodUserSelectOption, which reads this field rather than a parameter.
     */
    String answerStatus;
    /**
     * Index into quizList of the question on screen. The buttons, database helpers and dialogs all
     * share it, and it is reset to 0 before the list is replaced from the start.
     */
    int currentQuestionPostion = 0;

    TextView statusOptionA, statusOptionB, statusOptionC, statusOptionD;

    TextView tvQuestion;
    /**
     * The questions being shown. startQuiz and fetchSkippedQuestions replace this object, so
     * handlers must read the field each time and not keep an old reference.
     */
    List<StartQuiz> quizList = new ArrayList<>();
    private final String TAG = "Testing";

    /**
     * Set by startQuiz. On the last Next it picks the end-of-test flow over checkActive, and on
     * Back it picks the leave dialog over the restart dialog.
     */
    boolean mainQuiz;

    /**
     * Letter of the option picked on the current screen, put back to "Nothing" whenever another
     * question is shown.
     */
    String strUserSelectOption = "Nothing";
    String strQuizStatus;
    /**
     * Direction of the last navigation: slidelatout brings the new question in from the right when
     * true and from the left when false.
     */
    boolean nextClick = true;
    private AdView adView;
    /**
     * The "timerTakeTest" preferences hold "timerMin", "timerSec" and "totalMinute", which
     * quizTimer rewrites each second and startQuiz reads back.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String strTakeTestType;
    /**
     * Null until quizTimer first runs, so stopTimer checks it before cancelling.
     */
    CountDownTimer countDownTimer;
    /**
     * Set when the test ends with no skipped rows, so a later time-over dialog does not open
     * CertificateActivity a second time.
     */
    boolean resultAllert = false;

    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        // Views are bound before either branch below, because startQuiz writes into them straight
        // away.
        view();

        // Both extras are needed: equals on a missing "status" throws, and a new test also reads
        // "type".
        strQuizStatus = getIntent().getStringExtra("status");
        strTakeTestType = getIntent().getStringExtra("type");

        sharedPreferences = getSharedPreferences("timerTakeTest", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // "Active" resumes a test already stored: checkQuizState only moves
        // currentQuestionPostion, and startQuiz then loads and shows that index. Any other status
        // builds a fresh test first.
        if (strQuizStatus.equals("Active")) {
            checkQuizState();
            startQuiz();
        } else {
            fetchDataAndInsertDataInNewTable();
        }


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Next slides the following question in from the right.
                nextClick = true;


                // A question left unanswered with Next is stored as "skip" so it can be offered
                // again at the end. Answered questions keep their status.
                if (quizList.get(currentQuestionPostion).getAnswerStatus().equals("active")) {

                    // Skip Active Questions

                    skipQuestion(currentQuestionPostion, "skip", quizList.get(currentQuestionPostion).getQuizId());
                }

                // Next Questions
                currentQuestionPostion++;

                // True once the index passes the last item. For example, with 10 questions the
                // index goes from 9 to 10 here, and no item 10 exists to show.
                if (currentQuestionPostion == quizList.size()) {

                    // The list is never shown at an index equal to its size. The test either ends
                    // here or is reloaded from the first question.
                    if (mainQuiz) {

                        methodQuizEndAllert();


                    } else {
                        checkActive();
                    }
                } else {
                    methodFetchQuestion(currentQuestionPostion, quizList);
                    // The new question starts with no choice recorded on screen.
                    strUserSelectOption = "Nothing";
                }


            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                nextClick = false;
                // Back does nothing on the first question, keeping the index at 0 or above.
                if (currentQuestionPostion != 0) {
                    currentQuestionPostion--;
                    methodFetchQuestion(currentQuestionPostion, quizList);
                    strUserSelectOption = "Nothing";
                }

            }
        });

        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All four options are disabled so a question is answered only once;
                // methodFetchQuestion re-enables them only for "skip" or "active" items.
                optionA.setEnabled(false);
                optionB.setEnabled(false);
                optionC.setEnabled(false);
                optionD.setEnabled(false);

                // The tapped letter is compared with the stored correct option. A stored "A" with
                // a tap on A gives "correct", and any other stored letter gives "incorrect".
                if (quizList.get(currentQuestionPostion).getQuizCorrectOption().equals("A")) {
                    answerStatus = "correct";

                } else {
                    answerStatus = "incorrect";
                }


                strUserSelectOption = "A";

                int quizId = quizList.get(currentQuestionPostion).getQuizId();
                // The answer is stored in the database row first and then copied into quizList, so
                // going Back shows the question as answered.
                methodUserSelectOption(currentQuestionPostion, strUserSelectOption, quizId);

                // Outlines the tapped option's badge; methodFetchQuestion resets all four badges
                // when an unanswered question appears.
                statusOptionA.setBackgroundResource(R.drawable.bg_stroke_app);
                statusOptionA.setTextColor(getResources().getColor(R.color.app_color));


            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same steps as option A, with the letter B.
                optionA.setEnabled(false);
                optionB.setEnabled(false);
                optionC.setEnabled(false);
                optionD.setEnabled(false);


                if (quizList.get(currentQuestionPostion).getQuizCorrectOption().equals("B")) {
                    answerStatus = "correct";
                } else {
                    answerStatus = "incorrect";

                }
                strUserSelectOption = "B";

                int quizId = quizList.get(currentQuestionPostion).getQuizId();
                methodUserSelectOption(currentQuestionPostion, strUserSelectOption, quizId);

                statusOptionB.setBackgroundResource(R.drawable.bg_stroke_app);
                statusOptionB.setTextColor(getResources().getColor(R.color.app_color));

            }
        });

        // Same steps as option A, with the letter C.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                optionA.setEnabled(false);
                optionB.setEnabled(false);
                optionC.setEnabled(false);
                optionD.setEnabled(false);

                if (quizList.get(currentQuestionPostion).getQuizCorrectOption().equals("C")) {
                    answerStatus = "correct";
                } else {
                    answerStatus = "incorrect";
                }

                strUserSelectOption = "C";

                int quizId = quizList.get(currentQuestionPostion).getQuizId();
                methodUserSelectOption(currentQuestionPostion, strUserSelectOption, quizId);
                statusOptionC.setBackgroundResource(R.drawable.bg_stroke_app);
                statusOptionC.setTextColor(getResources().getColor(R.color.app_color));

            }
        });

        // Same steps as option A, with the letter D.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                optionA.setEnabled(false);
                optionB.setEnabled(false);
                optionC.setEnabled(false);
                optionD.setEnabled(false);


                if (quizList.get(currentQuestionPostion).getQuizCorrectOption().equals("D")) {
                    answerStatus = "correct";
                } else {
                    answerStatus = "incorrect";
                }

                strUserSelectOption = "D";

                int quizId = quizList.get(currentQuestionPostion).getQuizId();
                methodUserSelectOption(currentQuestionPostion, strUserSelectOption, quizId);
                statusOptionD.setBackgroundResource(R.drawable.bg_stroke_app);
                statusOptionD.setTextColor(getResources().getColor(R.color.app_color));

            }
        });
    }


    /**
     * Requests a rewarded ad asynchronously. The callback stores it in rewardedAd, or sets null on
     * failure, and shows a short toast in either case.
     */
    private void loadRewardAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, "ca-app-pub-3940256099942544/5224354917",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                        Toast.makeText(QuizActivity.this, "fail", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d(TAG, "Ad was loaded.");
                        Toast.makeText(QuizActivity.this, "loaded", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Finds the last stored row whose status is not "active", meaning answered or skipped, and
     * resumes one past it. For example, statuses [correct, skip, active, active] give index 1 and
     * then 2. If that row is the final one, the index stays on it so it remains in range. If
     * nothing was answered, the index keeps its value of 0.
     */
    private void checkQuizState() {
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        List<StartQuiz> quizLists = quizDao.getQuestionsTakeTest(Constents.quizType);

        int lastQuestion = 0, i;
        boolean checkActive = false;

        for (i = 0; i < quizLists.size(); i++) {
            if (!quizLists.get(i).getAnswerStatus().equals("active")) {
                currentQuestionPostion = i;
                checkActive = true;

            }
            // After the loop this holds size minus 1, or 0 for an empty list.
            lastQuestion = i;
        }


        if (checkActive) {
            if (currentQuestionPostion != lastQuestion) {

                currentQuestionPostion = currentQuestionPostion + 1;
            }
        }


    }

    /**
     * Rows still marked "active" in the database send the user back to the first question of a
     * reloaded list. With none left, the end flow begins.
     */
    private void checkActive() {

        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();


        List<StartQuiz> quizActivesList = quizDao.checkCorrectOptionTakeTest("active", Constents.quizType);

        if (quizActivesList.size() == 0) {

            methodQuizEndAllert();

        } else {

            currentQuestionPostion = 0;
            startQuiz();


        }

    }

    /**
     * Saves the letter and the answerStatus field under quizId, then updates the list item at
     * postion. Callers must set answerStatus beforehand.
     */
    private void methodUserSelectOption(int postion, String strUserSelectOption, int quizId) {
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        quizDao.userSelectedOption(quizId, strUserSelectOption, answerStatus);
        quizList.get(postion).setAnswerStatus(answerStatus);
        quizList.get(postion).setQuizUserSelectedOption(strUserSelectOption);


    }

    /**
     * Counts the rows stored as "skip". If there are any, a non-cancelable dialog offers to solve
     * them or to finish. With none, the test finishes at once. Every finishing path stops the
     * timer before the ad and certificate step.
     */
    private void methodQuizEndAllert() {

        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        List<StartQuiz> quizCheck = quizDao.checkCorrectOptionTakeTest("skip", Constents.quizType);

        if (quizCheck.size() > 0) {


            Dialog skipDialog = new Dialog(this);
            skipDialog.setContentView(R.layout.popup_quiz_end);
            skipDialog.setCanceledOnTouchOutside(false);
            skipDialog.setCancelable(false);
            // The window size and transparent background are set on the dialog window so the
            // layout's own background shows at full width.
            skipDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            skipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            skipDialog.show();

            LinearLayout layoutQuizEnd = skipDialog.findViewById(R.id.layout_quiz_end);
            TextView tvSkipQuestionEnd = skipDialog.findViewById(R.id.tv_skip_question_end_quiz);
            TextView tvYesSkipQuestionEnd = skipDialog.findViewById(R.id.tv_yes_skip_question_end_quiz);
            TextView tvNoSkipQuestionEnd = skipDialog.findViewById(R.id.tv_no_skip_question_end_quiz);
            CardView cardViewResult = skipDialog.findViewById(R.id.card_view_result);

            // For example, 3 skipped rows give "3 Questions you have skipped, Do you want to
            // solve?".
            tvSkipQuestionEnd.setText(String.valueOf(quizCheck.size()) + " Questions you have skipped, Do you want to solve?");

            tvYesSkipQuestionEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    skipDialog.cancel();

                    // The countdown keeps running while the skipped questions are replayed.
                    currentQuestionPostion = 0;
                    fetchSkippedQuestions();
                }
            });

            tvNoSkipQuestionEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    skipDialog.cancel();
                    stopTimer();
                    checkAds();
                }
            });

            // Tapping the result card finishes the test in the same way as No.
            cardViewResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    skipDialog.cancel();
                    stopTimer();
                    checkAds();
                }
            });


        } else {

            // Recorded before finishing so methodQuestionTimeEnded will not start
            // CertificateActivity again.
            resultAllert = true;
            stopTimer();
            checkAds();
        }
    }

    /**
     * If an interstitial is waiting in Constents, it is shown, and the certificate opens only
     * after it closes or fails to show. With no ad, the certificate opens at once. On close,
     * adsCount becomes 1, the ad is cleared and adsLoadingPermission is set.
     */
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            Constents.orignalInterstitialAd.show(QuizActivity.this);
            Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    Constents.adsCount = 1;
                    Constents.orignalInterstitialAd = null;
                    Constents.adsLoadingPermission = true;
                    getToNext();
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


                    // Cleared as soon as the ad shows, so the same ad object is not shown twice.
                    Constents.orignalInterstitialAd = null;
                }
            });
        } else {
            getToNext();
        }
    }

    /**
     * finish removes the quiz, so Back from the certificate does not return here.
     */
    private void getToNext() {
        Intent intent = new Intent(QuizActivity.this, CertificateActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Replaces quizList with only the "skip" rows of this test type and shows the current index,
     * which the caller sets to 0. mainQuiz stays set, so the last Next leads back to
     * methodQuizEndAllert, which counts the skips again from the database.
     */
    private void fetchSkippedQuestions() {
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        quizList.clear();
        quizList = quizDao.getSkippedQuestions("skip", Constents.quizType);
        methodFetchQuestion(currentQuestionPostion, quizList);
    }


    /**
     * Writes the status to the database row and to the list item. Next passes "skip" here.
     */
    private void skipQuestion(int postion, String answer, int quizId) {
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();
        quizDao.skipQuestionTakeTest(quizId, answer);
        quizList.get(postion).setAnswerStatus(answer);

    }

    /**
     * Binds every view the handlers use and starts loading the banner ad.
     */
    private void view() {
        layoutMain = findViewById(R.id.layout_quiz_question);
        tvTimer = findViewById(R.id.tv_timer_quiz);
        adView = findViewById(R.id.quiz_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        tvQuestion = findViewById(R.id.tv_quiz_question);

        tvOptionA = findViewById(R.id.tv_optionA_quiz);
        tvOptionB = findViewById(R.id.tv_optionB_quiz);
        tvOptionC = findViewById(R.id.tv_optionC_quiz);
        tvOptionD = findViewById(R.id.tv_optionD_quiz);


        btnNext = findViewById(R.id.tv_next_question);
        btnBack = findViewById(R.id.tv_pre_question);

//      OptionStatus A, B, C, D;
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

    /**
     * Chooses source questions by strTakeTestType: "all", "category" or "subCategory", using the
     * Constents filters. The first Constents.quizTotalQuestion of them are copied into the test
     * table with selected option "Nothing", status "active" and Constents.quizType. The loop
     * indexes the source directly, so the chosen source must hold at least that many rows.
     */
    private void fetchDataAndInsertDataInNewTable() {

        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();

        List<QuestionsRoom> questionRoomList = new ArrayList<>();

        if (strTakeTestType.equals("all")) {
            questionRoomList = quizDao.getAllQuestion();
        } else if (strTakeTestType.equals("category")) {
            questionRoomList = quizDao.getQuestionByCategory(Constents.categoryTakeTest);
        } else if (strTakeTestType.equals("subCategory")) {
            questionRoomList = quizDao.getQuestionBySubcategory(Constents.categoryTakeTest, Constents.subcategoryTakeTest);
        }

        for (int i = 0; i < Constents.quizTotalQuestion; i++) {

            String strQuestion = questionRoomList.get(i).getQuestionDesc();
            String strOptionA = questionRoomList.get(i).getQuestionOptionA();
            String strOptionB = questionRoomList.get(i).getQuestionOptionB();
            String strOptionC = questionRoomList.get(i).getQuestionOptionC();
            String strOptionD = questionRoomList.get(i).getQuestionOptionD();
            String strCorrectAnswer = questionRoomList.get(i).getCorrectOption();
            String strCategory = questionRoomList.get(i).getQuestionCategory();
            String strSubCategory = questionRoomList.get(i).getQuestionSubcategory();

            quizDao.insertQuizQuestion(new StartQuiz(0, strQuestion, strOptionA, strOptionB, strOptionC, strOptionD, strCorrectAnswer, strCategory, strSubCategory, "Nothing", "active", Constents.quizType));
        }

        // The new rows are read back through startQuiz, so the screen shows them as stored.
        startQuiz();


    }

    /**
     * Sets mainQuiz, reloads every test row for Constents.quizType so all stored answers are
     * shown, displays the current index and starts the countdown from the saved time. "timerMin"
     * and "timerSec" must already hold integer strings, because parseInt of the "" default throws.
     */
    private void startQuiz() {
        mainQuiz = true;
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
        QuizDao quizDao = db.quizDao();


        quizList.clear();

        quizList = quizDao.getQuestionsTakeTest(Constents.quizType);


        methodFetchQuestion(currentQuestionPostion, quizList);

        String strTimerMin = sharedPreferences.getString("timerMin", "");
        String strTimerSec = sharedPreferences.getString("timerSec", "");
        String strTotalMinute = sharedPreferences.getString("totalMinute", "");

        // For example, saved values "05" and "30" become 5 and 30, which quizTimer turns into a
        // countdown of 330,000 ms.
        quizTimer(Integer.parseInt(strTimerMin), Integer.parseInt(strTimerSec), strTotalMinute);


    }

    /**
     * Shows the question at position, with a 1-based counter over the list size. An unanswered or
     * skipped item gets enabled options and plain badges. An answered item gets locked options and
     * its earlier choice marked. position must be within the list.
     */
    private void methodFetchQuestion(int position, List<StartQuiz> quizList) {
        tvTotalQuestion.setText(String.valueOf(quizList.size()));
        tvCurrentQuestion.setText(String.valueOf(position + 1));
        tvQuestion.setText(quizList.get(position).getQuizQuestion());
        tvOptionA.setText(quizList.get(position).getQuizOptionA());
        tvOptionB.setText(quizList.get(position).getQuizOptionB());
        tvOptionC.setText(quizList.get(position).getQuizOptionC());
        tvOptionD.setText(quizList.get(position).getQuizOptionD());


        if (quizList.get(position).getAnswerStatus().equals("skip") || quizList.get(position).getAnswerStatus().equals("active")) {
            optionA.setEnabled(true);
            optionB.setEnabled(true);
            optionC.setEnabled(true);
            optionD.setEnabled(true);


            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.white));
            statusOptionB.setTextColor(getResources().getColor(R.color.white));
            statusOptionC.setTextColor(getResources().getColor(R.color.white));
            statusOptionD.setTextColor(getResources().getColor(R.color.white));


        } else {

            optionA.setEnabled(false);
            optionB.setEnabled(false);
            optionC.setEnabled(false);
            optionD.setEnabled(false);

            methodCheckEveryQuestion(position, quizList);
        }


        // Each question change ends with the slide-in animation.
        slidelatout();


    }

    /**
     * Places the panel 800 px off to the side given by nextClick and makes it transparent. It then
     * animates back into place at full opacity over 1000 ms, after a 300 ms delay.
     */
    private void slidelatout() {

        if (nextClick) {
            layoutMain.setTranslationX(800);
        } else {
            layoutMain.setTranslationX(-800);
        }
        layoutMain.setAlpha(0f);
        layoutMain.animate().translationX(0).alpha(1).setDuration(1000).setStartDelay(300).start();

    }

    /**
     * Outlines only the badge of the stored selected letter and resets the other three. Any value
     * other than A to D leaves the badges as they are.
     */
    private void methodCheckEveryQuestion(int postion, List<StartQuiz> quizList) {

        if (quizList.get(postion).getQuizUserSelectedOption().equals("A")) {

            statusOptionA.setBackgroundResource(R.drawable.bg_stroke_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.app_color));
            statusOptionB.setTextColor(getResources().getColor(R.color.white));
            statusOptionC.setTextColor(getResources().getColor(R.color.white));
            statusOptionD.setTextColor(getResources().getColor(R.color.white));


        } else if (quizList.get(postion).getQuizUserSelectedOption().equals("B")) {

            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_stroke_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.white));
            statusOptionB.setTextColor(getResources().getColor(R.color.app_color));
            statusOptionC.setTextColor(getResources().getColor(R.color.white));
            statusOptionD.setTextColor(getResources().getColor(R.color.white));

        } else if (quizList.get(postion).getQuizUserSelectedOption().equals("C")) {

            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_stroke_app);

            statusOptionC.setTextColor(getResources().getColor(R.color.app_color));
            statusOptionD.setBackgroundResource(R.drawable.bg_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.white));
            statusOptionB.setTextColor(getResources().getColor(R.color.white));
            statusOptionC.setTextColor(getResources().getColor(R.color.app_color));
            statusOptionD.setTextColor(getResources().getColor(R.color.white));


        } else if (quizList.get(postion).getQuizUserSelectedOption().equals("D")) {

            statusOptionA.setBackgroundResource(R.drawable.bg_app);
            statusOptionB.setBackgroundResource(R.drawable.bg_app);
            statusOptionC.setBackgroundResource(R.drawable.bg_app);
            statusOptionD.setBackgroundResource(R.drawable.bg_stroke_app);

            statusOptionA.setTextColor(getResources().getColor(R.color.white));
            statusOptionB.setTextColor(getResources().getColor(R.color.white));
            statusOptionC.setTextColor(getResources().getColor(R.color.white));
            statusOptionD.setTextColor(getResources().getColor(R.color.app_color));
        }


    }

    /**
     * Back never leaves directly. It opens one of two confirmation dialogs, chosen by mainQuiz.
     */
    @Override
    public void onBackPressed() {
        if (mainQuiz) {

            leaveQuizDialog();
        } else {
            methodForAllert();
        }
    }

    /**
     * OK reloads the full test list from the first question. No only closes the dialog.
     */
    private void methodForAllert() {

        Dialog clearDialog = new Dialog(this);
        clearDialog.setContentView(R.layout.layout_allert_skip_back_press);
        clearDialog.setCanceledOnTouchOutside(false);
        clearDialog.setCancelable(false);
        clearDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        clearDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clearDialog.show();


        TextView tvMainQuizNo = clearDialog.findViewById(R.id.tv_main_quiz_no);
        TextView tvMainQuizOk = clearDialog.findViewById(R.id.tv_main_quiz_ok);

        tvMainQuizNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearDialog.cancel();


            }
        });

        tvMainQuizOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearDialog.cancel();

                // Reset before startQuiz, because startQuiz shows whatever index is set.
                currentQuestionPostion = 0;
                startQuiz();

            }
        });

    }

    /**
     * Yes stops the countdown and leaves the screen. If an interstitial is waiting it is shown
     * first, and the default Back runs only after the ad closes or fails. No only closes the
     * dialog.
     */
    private void leaveQuizDialog() {

        Dialog Closedialog = new Dialog(this);
        Closedialog.setContentView(R.layout.layout_allert_leave_quiz);
        Closedialog.setCanceledOnTouchOutside(false);
        Closedialog.setCancelable(false);
        Closedialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Closedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Closedialog.show();


        TextView tvLeaveQuizNo = Closedialog.findViewById(R.id.tv_leave_quiz_app_no);
        TextView tvLeaveQuizYes = Closedialog.findViewById(R.id.tv_leave_quiz_app_yes);

        tvLeaveQuizNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Closedialog.cancel();
            }
        });

        tvLeaveQuizYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Closedialog.cancel();

                currentQuestionPostion = 0;

                stopTimer();

                if (Constents.orignalInterstitialAd != null) {

                    // Set to 0 here and incremented when the ad closes, so it ends at 1, as in
                    // checkAds.
                    Constents.adsCount = 0;

                    Constents.orignalInterstitialAd.show(QuizActivity.this);
                    Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();

                            Constents.adsCount++;

                            Constents.orignalInterstitialAd = null;
                            Constents.adsLoadingPermission = true;
                            // Calls the base Back handling directly. Calling this class's
                            // onBackPressed would only open the leave dialog again.
                            QuizActivity.super.onBackPressed();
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

                            Constents.orignalInterstitialAd = null;
                        }
                    });

                } else {

                    QuizActivity.super.onBackPressed();
                }
            }
        });

    }

    /**
     * The countdown lasts (min × 60 + sec) × 1000 ms and ticks every second. Each tick shows and
     * saves the remaining two-digit minutes and seconds, so a resumed test continues from the last
     * saved second. strTotalMinute is saved unchanged.
     */
    private void quizTimer(int intTimerMin, int intTimerSec, String strTotalMinute) {


        countDownTimer = new CountDownTimer((intTimerMin * 60 + intTimerSec) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                NumberFormat f = new DecimalFormat("");
                // For example, 330,000 ms left gives 5 minutes and 30 seconds. Minutes are taken
                // mod 60, so longer times wrap.
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;

                String strMin, strSec;

                // Single digits get a leading zero, so 5 is shown and saved as "05", which
                // parseInt in startQuiz reads back as 5.
                if (min < 10) {
                    strMin = "0" + f.format(min);
                } else {
                    strMin = f.format(min);
                }

                if (sec < 10) {
                    strSec = "0" + f.format(sec);
                } else {
                    strSec = f.format(sec);
                }

                tvTimer.setText(strMin + ":" + strSec);
                editor.putString("timerMin", strMin);
                editor.putString("timerSec", strSec);
                editor.putString("totalMinute", strTotalMinute);
                // Every tick writes to disk, so the saved time lags the screen by at most one
                // second.
                editor.commit();
                editor.apply();


            }

            @Override
            public void onFinish() {

                // When time runs out, every question still "active" becomes "incorrect" in the
                // database and the list. Skipped and answered questions keep their status.
                for (int i = 0; i < quizList.size(); i++) {
                    if (quizList.get(i).getAnswerStatus().equals("active")) {

                        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
                        QuizDao quizDao = db.quizDao();
                        quizDao.skipQuestion(quizList.get(i).getQuizId(), "incorrect");
                        quizList.get(i).setAnswerStatus("incorrect");
                    }
                }

                // The time-over dialog is shown only after every status has been written.
                methodQuestionTimeEnded();
            }
        }.start();

    }

    /**
     * The dialog's only button closes it and opens CertificateActivity, unless resultAllert shows
     * the result flow has already started.
     */
    private void methodQuestionTimeEnded() {

        Dialog Closedialog = new Dialog(this);
        Closedialog.setContentView(R.layout.layout_allert_time_over);
        Closedialog.setCanceledOnTouchOutside(false);
        Closedialog.setCancelable(false);
        Closedialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Closedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Closedialog.show();

        TextView tvTimeUpOption = Closedialog.findViewById(R.id.tv_time_over);

        tvTimeUpOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Closedialog.cancel();

                if (!resultAllert) {

                    stopTimer();

                    Intent intent = new Intent(QuizActivity.this, CertificateActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }

    /**
     * Cancelling stops further ticks and the finish callback. It is safe to call before quizTimer
     * has run or more than once.
     */
    public void stopTimer() {

        if (countDownTimer != null) {

            countDownTimer.cancel();
        }
    }

    /** The clock stops with this screen, so no timer outlives it. */
    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }
}
