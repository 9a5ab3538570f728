/*
 * Robolectric tests that reach the chapter quiz the way a user does: a chapter list is started
 * with two names and an icon, its first row is tapped, and the quiz activity is built from the
 * intent that tap started. The tests then check how answering colours the four options. They also
 * check how the next and previous buttons move through the questions, wrap past the last one and
 * close the quiz before the first. Each test gets a fresh quiz from the setup method.
 */
package alnolin.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alnolin.biology.Activities.MCQSChaptersActivity;
import alnolin.biology.Activities.QuizActivity;

/** The other version's chapter quiz, opened from the general chapter list. */
@RunWith(RobolectricTestRunner.class)
public class ChapterQuizTest {

    private QuizActivity quiz;

    @Before
    public void openFirstChapter() {
        Intent start = new Intent().putExtra("namearray", new String[]{"Cell", "Tissue"})
                .putExtra("icon", R.drawable.biology);
        MCQSChaptersActivity list = Robolectric.buildActivity(MCQSChaptersActivity.class, start).setup().get();
        shadowOf((ListView) list.findViewById(R.id.mcqs_chapters_listview)).performItemClick(0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    private RadioButton option(int id) {
        return quiz.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Returns the colour of a ColorDrawable background, or 0 when the button has no background or
     * another kind of drawable, so an option with cleared colours compares as 0.
     */
    private static int background(RadioButton button) {
        return button.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) button.getBackground()).getColor() : 0;
    }

    @Test
    public void tappingAnOptionColoursTheRightOneGreenAndTheOthersRed() {
        // Question 1's answer is the text of option 2.
        assertEquals(option(R.id.t_op2).getText().toString(),
                quiz.getIntent().getStringArrayExtra("s6")[0]);
        // Option 1 is a wrong answer; idling the main looper then runs any work the click posted
        // before the colours are read.
        option(R.id.t_op1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Dark red, rgb(128, 0, 0), marks each wrong option with white text, while the right
        // option turns green with black text.
        int red = Color.rgb(128, 0, 0);
        assertEquals(Color.GREEN, background(option(R.id.t_op2)));
        assertEquals(Color.BLACK, option(R.id.t_op2).getCurrentTextColor());
        for (int id : new int[]{R.id.t_op1, R.id.t_op3, R.id.t_op4}) {
            assertEquals(red, background(option(id)));
            assertEquals(Color.WHITE, option(id).getCurrentTextColor());
        }
    }

    @Test
    public void nextAndPreviousMoveWrapAndLeave() {
        String[] questions = quiz.getIntent().getStringArrayExtra("s1");
        // The chosen chapter has exactly two questions, so the counter reads 1/ then 2/, and a
        // second Next wraps back to the start.
        assertEquals(2, questions.length);
        assertEquals("1/", text(R.id.totalmcaqtv));
        option(R.id.t_op3).performClick();

        quiz.findViewById(R.id.t_next_btn).performClick();
        assertEquals(questions[1], text(R.id.t_ques_statment_id));
        assertEquals(quiz.getIntent().getStringArrayExtra("s5")[1], text(R.id.t_op4));
        assertEquals("2/", text(R.id.totalmcaqtv));
        assertEquals("0", text(R.id.totalarraylength));
        assertEquals(0, background(option(R.id.t_op3)));  // colours cleared on the move
        assertEquals(Color.BLACK, option(R.id.t_op3).getCurrentTextColor());

        // Next on the last question goes back to the first.
        quiz.findViewById(R.id.t_next_btn).performClick();
        assertEquals(questions[0], text(R.id.t_ques_statment_id));
        assertEquals("1/", text(R.id.totalmcaqtv));

        // Next and then Previous land back on question 1 without finishing, so Previous leaves the
        // quiz only from the first question.
        quiz.findViewById(R.id.t_next_btn).performClick();
        quiz.findViewById(R.id.t_pre_btn).performClick();
        assertEquals(questions[0], text(R.id.t_ques_statment_id));
        assertFalse(quiz.isFinishing());

        // Previous before the first question leaves the quiz.
        quiz.findViewById(R.id.t_pre_btn).performClick();
        assertTrue(quiz.isFinishing());
    }
}
