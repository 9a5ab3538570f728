/*
 * Drives a default 20-question quiz through QuizActivity with a chosen number of right answers,
 * opens the certificate screen it leads to, and checks the percentage, the pass or fail status,
 * the grade picture and the clearing of the stored test. The finish helper answers each question
 * and then clicks next, so the click after the last answer is what leads on to the certificate.
 * The grade helper reads back which drawable resource the grade image was created from, through
 * Robolectric's shadow.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.McqFlow.answer;
import static garnora.biologymcqs.McqFlow.click;
import static garnora.biologymcqs.McqFlow.dao;
import static garnora.biologymcqs.McqFlow.store;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import garnora.biologymcqs.Activities.CertificateActivity;
import garnora.biologymcqs.Activities.QuizActivity;

/** MCQ result certificate: percentage, pass or fail, grade A-D or the fail picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CertificateTest {

    @Before
    public void resetState() {
        // Clears what an earlier test left in McqFlow before the entries are stored again, so each
        // test starts from the same data.
        McqFlow.reset();
        store("Biology", "Cell", "Genetics");
    }

    @Test
    public void aFinishedTestGivesItsCertificate() {
        // Each of the 20 questions is worth 5%, so 16 right gives 16 × 5 = 80%, a pass and the A
        // picture.
        CertificateActivity certificate = finish(16);
        TextView status = certificate.findViewById(R.id.tv_test_status_certificate);
        assertEquals("Passed", status.getText().toString());
        // The colour is compared as a resolved int, read with no theme, against the status text's
        // current colour.
        assertEquals(certificate.getResources().getColor(R.color.green, null), status.getCurrentTextColor());
        assertEquals("Your percentage in this test is 80%.", text(certificate, R.id.tv_perc_certificate));
        assertTrue(text(certificate, R.id.tv_description_certificate).contains(
                "You have taken 20 questions with 20 minutes time"));
        assertTrue(text(certificate, R.id.tv_description_certificate).contains("16 correct answers and 4 wrong answers"));
        assertTrue(text(certificate, R.id.tv_date_certidicate).startsWith("Test Date: "));
        assertEquals(R.drawable.a_grade, grade(certificate));
        assertEquals(View.VISIBLE, certificate.findViewById(R.id.tv_grade).getVisibility());
        // Reaching the certificate empties the "taketest" questions in the store.
        assertEquals("the finished test is cleared", 0, dao().getQuestionsTakeTest("taketest").size());
    }

    @Test
    public void gradeBandsAndThePassMark() {
        // This array and pictures are read by the same index: 15 and 14 right (75%, 70%) give B,
        // 13 and 12 give C, 11 and 10 give D, and 9 and 0 give the fail picture.
        int[] right = {15, 14, 13, 12, 11, 10, 9, 0};
        int[] pictures = {R.drawable.b_grade, R.drawable.b_grade, R.drawable.c_grade, R.drawable.c_grade,
                R.drawable.d_grade, R.drawable.d_grade, R.drawable.fail, R.drawable.fail};
        for (int i = 0; i < right.length; i++) {
            CertificateActivity certificate = finish(right[i]);
            String percent = right[i] * 5 + "%";
            // The leading space keeps a short value from matching inside a longer one: for 0
            // right, " 0%" can't match the end of "50%".
            assertTrue(percent, text(certificate, R.id.tv_perc_certificate).contains(" " + percent));
            assertEquals(percent, pictures[i], grade(certificate));
            // The pass mark is 10 right, that is 50%; at 9 right (45%) the status reads "Failed".
            boolean passed = right[i] >= 10;
            assertEquals(percent, passed ? "Passed" : "Failed", text(certificate, R.id.tv_test_status_certificate));
            // On a fail the grade label is hidden with GONE, not just made invisible.
            assertEquals(percent, passed ? View.VISIBLE : View.GONE, certificate.findViewById(R.id.tv_grade).getVisibility());
        }
    }

    /** A default 20-question test with {@code right} right answers and the rest wrong, to its certificate. */
    private static CertificateActivity finish(int right) {
        // The first right questions get a right answer (i < right is true) and the rest a wrong
        // one.
        QuizActivity quiz = QuizTest.defaultTest();
        for (int i = 0; i < 20; i++) {
            answer(quiz, i < right);
            click(quiz, R.id.tv_next_question);
        }
        return open(quiz, CertificateActivity.class);
    }

    private static int grade(CertificateActivity certificate) {
        // getCreatedFromResId gives the resource id the image's drawable was built from, so the
        // grade is compared as a drawable id, not as pixels.
        return shadowOf(((ImageView) certificate.findViewById(R.id.img_grade_certificate)).getDrawable()).getCreatedFromResId();
    }
}
