/*
 * Robolectric tests for the chapter list screens. Each screen is started with an intent that
 * carries the row names and an icon resource; the test checks the list adapter, taps a row and
 * examines the intent that the tap started. For the MCQ lists, that intent must name the quiz
 * screen and carry the tapped chapter's question, first-option and correct-answer arrays under s1,
 * s2 and s6. The quiz built from it must show the chapter title and the first question. For the
 * notes list, the tapped chapter must open the web page screen on an asset HTML file named after
 * the chapter.
 */
package alnolin.biology;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import alnolin.biology.Activities.MCQSChaptersActivity;
import alnolin.biology.Activities.MicrobiologyTopicListActivity;
import alnolin.biology.Activities.NotesChaptersActivity;
import alnolin.biology.Activities.QuizActivity;
import alnolin.biology.Activities.WebviewActiivity;
import alnolin.biology.Activities.ZoologyMCQSTopicListAcitivity;

/** The other version's chapter lists, started by intent with "namearray" and "icon". */
@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    /**
     * Builds labels numbered from 1, e.g. names("Chapter", 3) gives Chapter 1, Chapter 2 and
     * Chapter 3, so row i shows label i + 1.
     */
    private static String[] names(String prefix, int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) names[i] = prefix + " " + (i + 1);
        return names;
    }

    /** Starts a chapter list, checks its rows, taps one row and returns the intent it started. */
    private static Intent tapRow(Class<? extends Activity> screen, int listId, String[] names,
                                 int icon, int position) {
        Intent start = new Intent().putExtra("namearray", names).putExtra("icon", icon);
        Activity activity = Robolectric.buildActivity(screen, start).setup().get();
        ListView list = activity.findViewById(listId);
        // Idling the main looper lets the list finish setting up before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names.length, list.getAdapter().getCount());
        // The row view is built straight from the adapter, so it can be checked whether or not the
        // ListView has laid that row out.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(names[position],
                ((TextView) row.findViewById(R.id.doctor_name_in_english)).getText().toString());
        // The icon is compared by the resource id that Robolectric records for the drawable, since
        // two drawables do not compare by value.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.image_icon)).getDrawable())
                .getCreatedFromResId());
        // The tap goes through the ListView's item click path, and the resulting intent is
        // captured rather than launched.
        shadowOf(list).performItemClick(position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The started quiz carries the chapter's six arrays and its title, and shows them. */
    private static void assertQuiz(Intent quiz, String title, int questions, int op1, int correct) {
        // Only s1, s2 and s6 are compared against the app's resources; the other extras are not
        // checked here.
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        android.content.res.Resources res =
                org.robolectric.RuntimeEnvironment.getApplication().getResources();
        assertArrayEquals(res.getStringArray(questions), quiz.getStringArrayExtra("s1"));
        assertArrayEquals(res.getStringArray(op1), quiz.getStringArrayExtra("s2"));
        assertArrayEquals(res.getStringArray(correct), quiz.getStringArrayExtra("s6"));
        // Building the quiz from the captured intent shows that those extras are enough for it to
        // start and show the title and question 0.
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, quiz).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.title_category)).getText().toString());
        assertEquals(res.getStringArray(questions)[0],
                ((TextView) activity.findViewById(R.id.t_ques_statment_id)).getText().toString());
    }

    @Test
    public void eachChapterListOpensTheTappedChaptersQuiz() {
        // Last rows: the switch cases that map a row to its chapter's arrays end there.
        String[] general = names("Chapter", 26);
        // Row 25 is the 26th and last general chapter, whose arrays are named ch26_..., while row
        // 0 maps to arrays with an _mcqs suffix, so both ends of the naming are covered.
        assertQuiz(tapRow(MCQSChaptersActivity.class, R.id.mcqs_chapters_listview, general,
                        R.drawable.biology, 25),
                "Chapter 26", R.array.ch26_questions, R.array.ch26_op1, R.array.ch26_correct_op);
        assertQuiz(tapRow(MCQSChaptersActivity.class, R.id.mcqs_chapters_listview, general,
                        R.drawable.biology, 0),
                "Chapter 1", R.array.ch1_questions_mcqs, R.array.ch1_op1_mcqs, R.array.ch1_correct_op_mcqs);

        // Zoology rows 1, 4, ... go through quizActivity(), rows 0, 3, ..., 34 through inter().
        String[] zoology = names("Zoology", 35);
        // Row 34 is the last zoology row and row 1 belongs to the other group, so both of the
        // zoology list's paths to the quiz are exercised.
        assertQuiz(tapRow(ZoologyMCQSTopicListAcitivity.class, R.id.zoologymcqs_chapters_listview,
                        zoology, R.drawable.zology, 34),
                "Zoology 35", R.array.zch35_questions, R.array.zch35_op1, R.array.zch35_correct_op);
        assertQuiz(tapRow(ZoologyMCQSTopicListAcitivity.class, R.id.zoologymcqs_chapters_listview,
                        zoology, R.drawable.zology, 1),
                "Zoology 2", R.array.zch2_questions, R.array.zch2_op1, R.array.zch2_correct_op);

        // The microbiology list uses the same list view id as the zoology list; its tenth row maps
        // to the micro_ch10 arrays, whose question array name has no trailing s.
        assertQuiz(tapRow(MicrobiologyTopicListActivity.class, R.id.zoologymcqs_chapters_listview,
                        names("Microbiology", 10), R.drawable.micro_biology, 9),
                "Microbiology 10", R.array.micro_ch10_question, R.array.micro_ch10_op1,
                R.array.micro_ch10_correct_op);
    }

    @Test
    public void notesChapterOpensTheProgramsNotePage() throws Exception {
        // The row names come from the app's own notes array resource, so row 1 is whichever
        // chapter that resource lists second.
        String[] chapters = org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.notes_chapeter_listarray);
        Intent next = tapRow(NotesChaptersActivity.class, R.id.notes_chapters_listview, chapters,
                R.drawable.biology, 1);
        assertEquals(WebviewActiivity.class.getName(), next.getComponent().getClassName());

        // The page screen takes the chapter name from the tapped intent, shows it as the title and
        // loads the page built from it.
        WebviewActiivity page = Robolectric.buildActivity(WebviewActiivity.class, next).setup().get();
        String name = chapters[1];
        assertEquals(name, ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        // The program's NotesWebview loads file:///android_asset/<title>/<link>.html with both
        // set to the chapter name; this screen must load that same page, and the page must exist.
        assertEquals("file:///android_asset/" + name + "/" + name + ".html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Opening the asset proves the page exists, and try-with-resources closes the stream even
        // when the assertion fails.
        try (InputStream in = page.getAssets().open(name + "/" + name + ".html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + name + "</h1>"));
        }
    }
}
