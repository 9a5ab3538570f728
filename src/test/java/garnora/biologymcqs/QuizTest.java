/*
 * Robolectric tests that drive the app's timed MCQ tests, screen by screen, the way a user taps
 * through them. Each test stores questions through McqFlow, clicks views by id, finds the dialog
 * that holds a given view, and then follows the started screen with Screens.open. Results are
 * checked three ways: on screen texts, in the extras of the started intent, and in the rows the
 * dao returns for "taketest". Time passes only when the main looper is idled for a duration, so
 * timers and time-over happen at a known moment. Every test begins from McqFlow.reset.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.McqFlow.answer;
import static garnora.biologymcqs.McqFlow.click;
import static garnora.biologymcqs.McqFlow.dao;
import static garnora.biologymcqs.McqFlow.dialog;
import static garnora.biologymcqs.McqFlow.store;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import garnora.biologymcqs.Activities.CertificateActivity;
import garnora.biologymcqs.Activities.McqCategoryActivity;
import garnora.biologymcqs.Activities.QuizActivity;
import garnora.biologymcqs.Activities.SubCategoryActivity;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

/** MCQ timed tests: over a category or all stored questions, default or custom, skip and review, time over, resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuizTest {

    @Before
    public void resetState() {
        McqFlow.reset();
    }

    @Test
    public void aCategoryTestWithCustomCountAndTimeRefusesTheSpinnerPlaceholders() {
        // Cell plus Genetics gives Biology the 50 questions that the custom dialog shows as its
        // total.
        SubCategoryActivity subs = store("Biology", "Cell", "Genetics");
        click(subs, R.id.tv_take_test_subcategory);
        click(dialog(R.id.tv_start_with_custom), R.id.tv_start_with_custom);
        Dialog custom = dialog(R.id.tv_start_create_test);
        assertEquals("50", text(custom.getWindow().getDecorView(), R.id.tv_total_question_create_test));

        // Both spinners still sit on their placeholders here, so the question count is checked
        // first and its toast comes first.
        click(custom, R.id.tv_start_create_test);
        assertEquals("Select Questions", ShadowToast.getTextOfLatestToast());
        select(custom, R.id.spinner_select_questions, "30");
        click(custom, R.id.tv_start_create_test);
        assertEquals("Select Time", ShadowToast.getTextOfLatestToast());
        // Refusing a placeholder starts no screen; the time spinner is still unset at this point.
        assertNull(shadowOf(subs).peekNextStartedActivity());
        select(custom, R.id.spinner_select_time, "10");
        click(custom, R.id.tv_start_create_test);

        // Starting from a subcategory screen passes type "category", while the categories screen
        // passes "all" in defaultTest.
        Intent next = shadowOf(subs).peekNextStartedActivity();
        assertEquals("category", next.getStringExtra("type"));
        QuizActivity quiz = open(subs, QuizActivity.class);
        assertEquals("30", text(quiz, R.id.tv_total_question));
        // The custom time of 10 minutes counts down, so the clock already reads 09:xx just after
        // the start.
        assertTrue(text(quiz, R.id.tv_timer_quiz).startsWith("09:"));
        // The drawn test questions are kept under "taketest"; 30 were asked for and all must come
        // from the chosen category.
        List<StartQuiz> taken = dao().getQuestionsTakeTest("taketest");
        assertEquals(30, taken.size());
        for (StartQuiz q : taken) assertEquals("Biology", q.getQuizCategory());
    }

    @Test
    public void aDefaultTestOverAllStoredQuestions() {
        store("Biology", "Cell");
        store("Zoology", "Animals");
        // The default test draws 20 questions from all categories and runs a 20-minute clock,
        // hence the 19:xx reading.
        QuizActivity quiz = defaultTest();
        assertEquals("20", text(quiz, R.id.tv_total_question));
        assertTrue(text(quiz, R.id.tv_timer_quiz).startsWith("19:"));
        assertEquals(20, dao().getQuestionsTakeTest("taketest").size());
    }

    @Test
    public void skippedQuestionsAreOfferedForReviewAtTheEnd() {
        store("Biology", "Cell", "Genetics");
        QuizActivity quiz = defaultTest();
        // Questions at indices 3 and 7 (the 4th and 8th) get no answer, so 18 are answered
        // correctly before the end dialog.
        for (int i = 0; i < 20; i++) {
            if (i != 3 && i != 7) answer(quiz, true);
            click(quiz, R.id.tv_next_question);
        }
        Dialog end = dialog(R.id.tv_yes_skip_question_end_quiz);
        assertTrue(text(end.getWindow().getDecorView(), R.id.tv_skip_question_end_quiz).startsWith("2 Questions you have skipped"));
        click(end, R.id.tv_yes_skip_question_end_quiz);
        // The review round holds only the 2 skipped questions.
        assertEquals("2", text(quiz, R.id.tv_total_question));
        answer(quiz, true);
        click(quiz, R.id.tv_next_question);
        answer(quiz, false);
        click(quiz, R.id.tv_next_question);

        CertificateActivity certificate = open(quiz, CertificateActivity.class);
        // One review answer is right and one is wrong, so 18 + 1 = 19 of 20 are correct, which is
        // 95%.
        assertTrue(text(certificate, R.id.tv_perc_certificate).contains("95%"));
        assertTrue(text(certificate, R.id.tv_description_certificate).contains("19 correct answers and 1 wrong"));
    }

    @Test
    public void timeOverEndsTheTestAndCountsUnansweredAsWrong() {
        store("Biology", "Cell", "Genetics");
        QuizActivity quiz = defaultTest();
        answer(quiz, true);
        // Idling 21 minutes runs past the 20-minute clock, so the time-over dialog appears on its
        // own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        click(dialog(R.id.tv_time_over), R.id.tv_time_over);

        CertificateActivity certificate = open(quiz, CertificateActivity.class);
        assertEquals("Failed", text(certificate, R.id.tv_test_status_certificate));
        // One question was answered correctly; the 19 left unanswered are counted as wrong.
        assertTrue(text(certificate, R.id.tv_description_certificate).contains("in 20 minutes with 1 correct answers and 19 wrong"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aTestNeedsFiftyStoredQuestionsInTheCategoryOrInAll() {
        // With nothing stored, Take Test gives only the practice notice.
        assertTrue(takeTestOffers(categories(), R.id.tv_take_test_category, R.id.tv_take_test_pratice));

        store("Zoology", "Animals", "Insects");
        SubCategoryActivity biology = store("Biology", "Cell");
        // 30 in Biology: too few for its own test, though 70 are stored in all.
        assertTrue(takeTestOffers(biology, R.id.tv_take_test_subcategory, R.id.tv_take_test_pratice));
        // The categories screen counts all stored questions (70 here), so it offers the default
        // start dialog even though Biology alone is too small.
        assertTrue(takeTestOffers(categories(), R.id.tv_take_test_category, R.id.tv_start_by_default));
        click(dialog(R.id.tv_start_by_default), R.id.img_close_popup);
        // The practice notice only closes.
        assertTrue(takeTestOffers(biology, R.id.tv_take_test_subcategory, R.id.tv_take_test_pratice));
        Dialog notice = dialog(R.id.tv_take_test_pratice);
        click(notice, R.id.tv_take_test_pratice);
        // getNextStartedActivity also consumes the intent, so a null here means the notice's
        // button started no screen.
        assertTrue(!notice.isShowing() && shadowOf(biology).getNextStartedActivity() == null);

        // Adding Genetics brings Biology to the 50 needed for its own test.
        SubCategoryActivity biology50 = store("Biology", "Genetics");
        assertTrue(takeTestOffers(biology50, R.id.tv_take_test_subcategory, R.id.tv_start_by_default));
    }

    @Test
    public void comingBackToATestOffersResumeAfterTheLastDoneQuestionOrRestart() {
        store("Biology", "Cell", "Genetics");
        QuizActivity quiz = defaultTest();
        answer(quiz, true);
        click(quiz, R.id.tv_next_question);
        // A skip moves on without an answer; with it, 3 questions are done before leaving.
        click(quiz, R.id.tv_next_question); // skipped: counts as done
        answer(quiz, false);
        click(quiz, R.id.tv_next_question);
        // Five minutes of looper time take the clock from 19:xx to 14:xx.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        String left = text(quiz, R.id.tv_timer_quiz);
        assertTrue(left, left.startsWith("14:"));
        quiz.onBackPressed();
        click(dialog(R.id.tv_leave_quiz_app_yes), R.id.tv_leave_quiz_app_yes);
        assertTrue(quiz.isFinishing());

        McqCategoryActivity categories = categories();
        click(categories, R.id.tv_take_test_category);
        Dialog status = dialog(R.id.btn_continue_quiz_status_allert);
        // The status popup reports the 3 done questions.
        assertTrue(text(status.getWindow().getDecorView(), R.id.tv_quiz_status_popup).contains("already 3 Questions"));
        click(status, R.id.btn_continue_quiz_status_allert);
        assertEquals("Active", shadowOf(categories).peekNextStartedActivity().getStringExtra("status"));
        QuizActivity resumed = open(categories, QuizActivity.class);
        // The resumed test opens at the question after the last done one: 3 + 1 = 4.
        assertEquals("4", text(resumed, R.id.tv_current_question));
        // Only the minutes are compared; the clock may have moved some seconds between leaving and
        // resuming.
        assertEquals("the clock goes on from where it was", left.substring(0, 3), text(resumed, R.id.tv_timer_quiz).substring(0, 3));

        click(categories, R.id.tv_take_test_category);
        // Choosing leave clears the saved test, so the next Take Test goes to the start dialog and
        // "taketest" holds no rows.
        click(dialog(R.id.btn_leave_quiz_status_allert), R.id.btn_leave_quiz_status_allert);
        dialog(R.id.tv_start_by_default);
        assertEquals(0, dao().getQuestionsTakeTest("taketest").size());
    }

    /** An ad that fails to show is dropped and each step goes on: a test starts, ends and starts again. */
    @Test
    public void whenTheAdFailsToShowATestStillStartsAndEnds() {
        SubCategoryActivity subs = store("Biology", "Cell", "Genetics");
        // A spent ad is loaded before each step that shows an interstitial, so the app's show()
        // fails there.
        Screens.loadSpentAd(subs);
        QuizActivity quiz = defaultTest();
        Screens.loadSpentAd(quiz);
        for (int i = 0; i < 20; i++) click(quiz, R.id.tv_next_question);
        click(dialog(R.id.tv_no_skip_question_end_quiz), R.id.tv_no_skip_question_end_quiz);
        open(quiz, CertificateActivity.class);

        Screens.loadSpentAd(subs);
        click(subs, R.id.tv_take_test_subcategory);
        click(dialog(R.id.tv_start_by_default), R.id.tv_start_by_default);
        open(subs, QuizActivity.class);
        // After the failed show the app drops the ad instead of keeping it.
        assertNull(Constents.orignalInterstitialAd);
    }

    /** A test screen that is destroyed stops its clock: no time-over dialog comes later. */
    @Test
    public void aDestroyedTestStopsItsClock() {
        store("Biology", "Cell", "Genetics");
        McqCategoryActivity categories = categories();
        click(categories, R.id.tv_take_test_category);
        click(dialog(R.id.tv_start_by_default), R.id.tv_start_by_default);
        // The quiz screen goes through its whole life, to destroy, before any time passes.
        Robolectric.buildActivity(QuizActivity.class, shadowOf(categories).getNextStartedActivity()).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        // After 21 idle minutes the latest dialog is still not one holding the time-over view.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_over));
    }

    static McqCategoryActivity categories() {
        // A fresh categories screen, already set up; each call builds a new one.
        return Robolectric.buildActivity(McqCategoryActivity.class).setup().get();
    }

    /** The default test from the categories screen's Take Test. */
    static QuizActivity defaultTest() {
        McqCategoryActivity categories = categories();
        click(categories, R.id.tv_take_test_category);
        click(dialog(R.id.tv_start_by_default), R.id.tv_start_by_default);
        // The default test from this screen covers all categories, which the "all" type shows.
        assertEquals("all", shadowOf(categories).peekNextStartedActivity().getStringExtra("type"));
        return open(categories, QuizActivity.class);
    }

    /**
     * The popup that appears after Take Test shows which branch was taken: the practice notice,
     * the default start dialog or the resume status.
     */
    private static boolean takeTestOffers(Activity screen, int takeTest, int popupView) {
        click(screen, takeTest);
        return dialog(popupView) != null;
    }

    private static void select(Dialog dialog, int spinnerId, String value) {
        Spinner spinner = dialog.findViewById(spinnerId);
        // Every item equal to value is selected in turn, so the last match wins; with no match the
        // selection stays where it was.
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(value)) spinner.setSelection(i);
        // The main looper is run so the spinner's selection reaches the app before the next click.
        Screens.idle();
    }
}
