/*
 * Robolectric tests of MCQ practice within a subcategory: how answers are marked and locked, how
 * they are stored in the Room database, resuming or restarting a practice that was left, and the
 * timed test offered once the last question is passed. The tests go through the app's own screens
 * using the McqFlow helpers and check the stored rows through McqFlow.dao(). Practice rows are
 * stored with the type "practice" and test rows with "taketest", and starting the test replaces
 * the first with the second. Static ad and subcategory state is cleared by McqFlow.reset before
 * each test.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.McqFlow.BADGES;
import static garnora.biologymcqs.McqFlow.OPTIONS;
import static garnora.biologymcqs.McqFlow.answer;
import static garnora.biologymcqs.McqFlow.category;
import static garnora.biologymcqs.McqFlow.click;
import static garnora.biologymcqs.McqFlow.correctIndex;
import static garnora.biologymcqs.McqFlow.dao;
import static garnora.biologymcqs.McqFlow.dialog;
import static garnora.biologymcqs.McqFlow.practise;
import static garnora.biologymcqs.McqFlow.row;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import garnora.biologymcqs.Activities.McqCategoryActivity;
import garnora.biologymcqs.Activities.PracticeActivity;
import garnora.biologymcqs.Activities.QuizActivity;
import garnora.biologymcqs.Activities.SubCategoryActivity;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

/** MCQ practice of a subcategory: answers marked and kept, resume/restart, and the test offered at the end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PracticeTest {

    @Before
    public void resetState() {
        McqFlow.reset();
    }

    @Test
    public void answersAreMarkedRightOrWrongAndKept() {
        // Genetics has 20 questions, so practice starts at 1 of 20, and Next stays disabled until
        // an option is tapped.
        PracticeActivity practice = practise(category("Biology"), "Genetics");
        assertEquals("1", text(practice, R.id.tv_current_question));
        assertEquals("20", text(practice, R.id.tv_total_question));
        assertFalse("Next waits for an answer", practice.findViewById(R.id.tv_next_question).isEnabled());

        // The right option's index is read from the bank before answering, because answer() uses
        // the question on screen at that moment.
        int right = correctIndex(practice);
        answer(practice, true);
        assertEquals(color(practice, R.color.green), badge(practice, right));
        // After any answer the options are locked; the option after the right one, (right + 1) %
        // 4, is checked as disabled.
        assertFalse(practice.findViewById(OPTIONS[(right + 1) % 4]).isEnabled());

        click(practice, R.id.tv_next_question);
        assertEquals("2", text(practice, R.id.tv_current_question));
        right = correctIndex(practice);
        // A wrong tap goes to (right + 1) % 4; for example, if D (3) is right, A (0) is tapped and
        // its badge turns red while D's badge turns green.
        answer(practice, false);
        assertEquals(color(practice, R.color.red), badge(practice, (right + 1) % 4));
        assertEquals(color(practice, R.color.green), badge(practice, right));

        // Back shows the first answer again, still marked and locked.
        click(practice, R.id.tv_pre_question);
        assertEquals("1", text(practice, R.id.tv_current_question));
        assertEquals(color(practice, R.color.green), badge(practice, correctIndex(practice)));
        assertFalse(practice.findViewById(OPTIONS[0]).isEnabled());

        StringBuilder kept = new StringBuilder();
        // The stored practice rows keep each question's status in order, so they begin with
        // correct, incorrect, then active.
        for (StartQuiz q : dao().getQuizQuestions("Biology", "Genetics", "practice")) kept.append(q.getAnswerStatus()).append(' ');
        assertTrue(kept.toString(), kept.toString().startsWith("correct incorrect active "));
    }

    @Test
    public void comingBackOffersResumeAfterTheLastAnswerOrRestart() {
        SubCategoryActivity subs = category("Biology");
        PracticeActivity practice = practise(subs, "Genetics");
        // Three answers, each followed by Next, leave the user on question 4.
        answerAndGoOn(practice, 3);
        leave(practice);

        Dialog status = tapAgain(subs, "Genetics");
        // Tapping a subcategory with stored progress shows a status dialog instead of opening
        // practice, and it reports the 3 questions already done.
        assertTrue(text(status.getWindow().getDecorView(), R.id.tv_quiz_status_popup).contains("already 3 Questions"));
        click(status, R.id.btn_continue_quiz_status_allert);
        // Continue resumes at question 4, and earlier answers stay locked.
        PracticeActivity resumed = open(subs, PracticeActivity.class);
        assertEquals("4", text(resumed, R.id.tv_current_question));
        click(resumed, R.id.tv_pre_question);
        assertFalse("an earlier answer is kept", resumed.findViewById(OPTIONS[0]).isEnabled());
        leave(resumed);

        // The other button restarts at question 1 with the options enabled, and the database holds
        // 20 practice rows, not 40, so the old rows are replaced.
        click(tapAgain(subs, "Genetics"), R.id.btn_leave_quiz_status_allert);
        PracticeActivity restarted = open(subs, PracticeActivity.class);
        assertEquals("1", text(restarted, R.id.tv_current_question));
        assertTrue(restarted.findViewById(OPTIONS[0]).isEnabled());
        assertEquals(20, dao().getQuizQuestions("Biology", "Genetics", "practice").size());
    }

    @Test
    public void resumeAfterTheLastQuestionStaysOnItAndNextOffersTheTest() {
        SubCategoryActivity subs = category("Zoology");
        PracticeActivity practice = practise(subs, "Insects");
        // 19 answers with Next, then the 20th answered without Next, so the user leaves on the
        // last question.
        answerAndGoOn(practice, 19);
        answer(practice, true);
        leave(practice);

        Dialog status = tapAgain(subs, "Insects");
        assertTrue(text(status.getWindow().getDecorView(), R.id.tv_quiz_status_popup).contains("already 20 Questions"));
        click(status, R.id.btn_continue_quiz_status_allert);
        PracticeActivity resumed = open(subs, PracticeActivity.class);
        // Resume stays on question 20 because there is no 21st, and Next from there offers the
        // test popup.
        assertEquals("20", text(resumed, R.id.tv_current_question));
        click(resumed, R.id.tv_next_question);
        dialog(R.id.tv_take_test_popup);
    }

    @Test
    public void theEndOfPracticeOffersATimedTestOverThatSubcategory() {
        PracticeActivity practice = practise(category("Biology"), "Ecology");
        // After all 20 answers, Next on the last question opens the take-test dialog.
        answerAndGoOn(practice, 20);

        Dialog end = dialog(R.id.tv_take_test_popup);
        click(end, R.id.tv_take_test_popup);
        Dialog test = dialog(R.id.tv_start_by_default);
        assertEquals("20 Questions", text(test.getWindow().getDecorView(), R.id.tv_questions_test_popup));
        click(test, R.id.tv_start_by_default);

        // peekNextStartedActivity leaves the intent in the queue, so open() below can still start
        // the quiz from it.
        Intent next = shadowOf(practice).peekNextStartedActivity();
        assertEquals("Inactive", next.getStringExtra("status"));
        assertEquals("subCategory", next.getStringExtra("type"));
        // Starting the test finishes practice, and the quiz intent carries status "Inactive" and
        // type "subCategory".
        assertTrue(practice.isFinishing());
        QuizActivity quiz = open(practice, QuizActivity.class);
        assertEquals("20", text(quiz, R.id.tv_total_question));
        // The timer shows a time in its 19th minute, so a running countdown has begun.
        assertTrue(text(quiz, R.id.tv_timer_quiz).startsWith("19:"));
        List<StartQuiz> taken = dao().getQuestionsTakeTest("taketest");
        // All 20 test rows belong to Ecology, and the practice rows for it are deleted.
        assertEquals(20, taken.size());
        for (StartQuiz q : taken) assertEquals("Ecology", q.getQuizSubcategory());
        assertEquals("practice rows are cleared", 0, dao().getQuizQuestions("Biology", "Ecology", "practice").size());
    }

    /** An ad that fails to show is dropped and each step goes on: category, practice, leaving, the test after practice. */
    @Test
    public void whenTheAdFailsToShowEachStepStillGoesOn() {
        McqCategoryActivity categories = Robolectric.buildActivity(McqCategoryActivity.class).setup().get();
        // A failing ad is stored before each step (category tap, subcategory tap, leaving,
        // starting the test), and each step must still reach its next screen.
        Screens.loadSpentAd(categories);
        row(categories, R.id.rcy_category, R.id.tv_category_name, "Biology").performClick();
        Screens.idle();
        SubCategoryActivity subs = open(categories, SubCategoryActivity.class);
        Screens.loadSpentAd(subs);
        PracticeActivity practice = practise(subs, "Ecology");
        Screens.loadSpentAd(practice);
        leave(practice);

        PracticeActivity genetics = practise(subs, "Genetics");
        answerAndGoOn(genetics, 20);
        click(dialog(R.id.tv_take_test_popup), R.id.tv_take_test_popup);
        Screens.loadSpentAd(genetics);
        click(dialog(R.id.tv_start_by_default), R.id.tv_start_by_default);
        open(genetics, QuizActivity.class);
    }

    private static void answerAndGoOn(PracticeActivity practice, int count) {
        // Even passes answer right and odd passes answer wrong, so count 3 gives right, wrong,
        // right; each answer is followed by Next.
        for (int i = 0; i < count; i++) {
            answer(practice, i % 2 == 0);
            click(practice, R.id.tv_next_question);
        }
    }

    /** Back, then Yes on the leave dialog. */
    private static void leave(PracticeActivity practice) {
        // Back shows the leave dialog, and tapping its Yes must finish practice.
        practice.onBackPressed();
        click(dialog(R.id.tv_leave_quiz_app_yes), R.id.tv_leave_quiz_app_yes);
        assertTrue(practice.isFinishing());
    }

    private static Dialog tapAgain(SubCategoryActivity subs, String subcategory) {
        // A second tap on a subcategory with stored progress is expected to show the status dialog
        // holding the continue button.
        row(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name, subcategory).performClick();
        return dialog(R.id.btn_continue_quiz_status_allert);
    }

    private static int badge(Activity activity, int option) {
        // An option's mark is read as its badge's current text color and compared with a resolved
        // color resource.
        return ((TextView) activity.findViewById(BADGES[option])).getCurrentTextColor();
    }

    private static int color(Activity activity, int id) {
        // A null theme resolves the plain resource color, giving the same int as the badge's text
        // color.
        return activity.getResources().getColor(id, null);
    }
}
