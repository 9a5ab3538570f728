package garnora.biologymcqs;

import static garnora.biologymcqs.Screens.idle;
import static garnora.biologymcqs.Screens.open;
import static garnora.biologymcqs.Screens.rows;
import static garnora.biologymcqs.Screens.text;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.room.Room;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garnora.biologymcqs.Activities.McqCategoryActivity;
import garnora.biologymcqs.Activities.PracticeActivity;
import garnora.biologymcqs.Activities.SubCategoryActivity;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuizDao;

/** Steps the MCQ tests share: they go through the app's own screens, lists and dialogs. */
final class McqFlow {
    static final int[] OPTIONS = {R.id.cardView_optionA, R.id.cardView_optionB, R.id.cardView_optionC, R.id.cardView_optionD};
    static final int[] BADGES = {R.id.tv_optionA_status, R.id.tv_optionB_status, R.id.tv_optionC_status, R.id.tv_optionD_status};

    private McqFlow() {
    }

    static void reset() {
        Screens.resetAds();
        Constents.subCategoryListForRcy.clear();
    }

    static List<String> names(Activity activity, int listId, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity, listId)) names.add(text(row, nameId));
        return names;
    }

    static View row(Activity activity, int listId, int nameId, String name) {
        for (View row : rows(activity, listId)) if (text(row, nameId).equals(name)) return row;
        throw new AssertionError("no row " + name);
    }

    /** The dialog on show, which must hold a view with {@code id}. */
    static Dialog dialog(int id) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        assertNotNull("the dialog holds the view", dialog.findViewById(id));
        return dialog;
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the MCQ categories and taps {@code category}: its subcategory list. */
    static SubCategoryActivity category(String category) {
        McqCategoryActivity categories = Robolectric.buildActivity(McqCategoryActivity.class).setup().get();
        row(categories, R.id.rcy_category, R.id.tv_category_name, category).performClick();
        idle();
        return open(categories, SubCategoryActivity.class);
    }

    /** Taps a subcategory, which stores its questions; a fresh start opens practice at once. */
    static PracticeActivity practise(SubCategoryActivity subs, String subcategory) {
        row(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name, subcategory).performClick();
        idle();
        return open(subs, PracticeActivity.class);
    }

    /** Taps each subcategory of {@code category} once, as a user opening them, so their questions are stored. */
    static SubCategoryActivity store(String category, String... subcategories) {
        SubCategoryActivity subs = category(category);
        for (String s : subcategories) {
            row(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name, s).performClick();
            idle();
            assertNotNull(shadowOf(subs).getNextStartedActivity());
        }
        return subs;
    }

    /** The letter the question bank marks right for the question on show. */
    static int correctIndex(Activity quiz) {
        String[] questions = quiz.getResources().getStringArray(R.array.questions);
        String[] answers = quiz.getResources().getStringArray(R.array.correctOption);
        int i = Arrays.asList(questions).indexOf(text(quiz, R.id.tv_quiz_question));
        assertTrue("question from the bank", i >= 0);
        return "ABCD".indexOf(answers[i]);
    }

    /** Taps the right option ({@code right}) or a wrong one. */
    static void answer(Activity quiz, boolean right) {
        int c = correctIndex(quiz);
        click(quiz, OPTIONS[right ? c : (c + 1) % 4]);
    }

    static QuizDao dao() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries().build().quizDao();
    }
}
