/*
 * Robolectric tests of the MCQ category screen and a category's subcategory screen: the listed
 * names, case-insensitive search that narrows the list and restores it when cleared, the extras a
 * tapped category passes on, and the question counts per subcategory. The lists are read through
 * the McqFlow helpers, which walk the laid-out RecyclerView rows. The h1200dp qualifier gives a
 * tall window so that more list rows are laid out at once.
 */
package garnora.biologymcqs;

import static garnora.biologymcqs.McqFlow.category;
import static garnora.biologymcqs.McqFlow.names;
import static garnora.biologymcqs.McqFlow.row;
import static garnora.biologymcqs.Screens.idle;
import static garnora.biologymcqs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import garnora.biologymcqs.Activities.McqCategoryActivity;
import garnora.biologymcqs.Activities.SubCategoryActivity;

/** MCQ: the categories list and search; a category's subcategories with question counts, and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class McqCategoryTest {

    @Before
    public void resetState() {
        // McqFlow.reset also clears the static Constents.subCategoryListForRcy; without this, a
        // category opened earlier would leave its subcategories in the list of the next one.
        McqFlow.reset();
    }

    @Test
    public void categoriesAreListedAndSearchedAndEmptySearchShowsThemAllAgain() {
        McqCategoryActivity screen = Robolectric.buildActivity(McqCategoryActivity.class).setup().get();
        // The expected names come from the app's own categories array, which must hold 5 entries
        // in display order.
        List<String> all = Arrays.asList(screen.getResources().getStringArray(R.array.categories));
        assertEquals(5, all.size());
        assertEquals(all, names(screen, R.id.rcy_category, R.id.tv_category_name));

        EditText search = screen.findViewById(R.id.ed_search_category);
        // Search ignores case and matches any part of a name: "BOT" matches Botany only, and "bio"
        // matches Biology, Microbiology and Biotechnology in array order.
        search.setText("BOT");
        assertEquals(Arrays.asList("Botany"), names(screen, R.id.rcy_category, R.id.tv_category_name));
        search.setText("bio");
        assertEquals(Arrays.asList("Biology", "Microbiology", "Biotechnology"), names(screen, R.id.rcy_category, R.id.tv_category_name));
        // Clearing the search box brings back the full list in its original order.
        search.setText("");
        assertEquals(all, names(screen, R.id.rcy_category, R.id.tv_category_name));

        // A row found by search opens that category, with its own picture.
        search.setText("zoo");
        names(screen, R.id.rcy_category, R.id.tv_category_name);
        // The row is found by its name text, so it is the filtered row for Zoology that is
        // clicked, not the first row of the unfiltered list.
        row(screen, R.id.rcy_category, R.id.tv_category_name, "Zoology").performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("Zoology", next.getStringExtra("name"));
        // The started intent carries the category name under "name" and its drawable id under
        // "image"; 0 would mean the extra was missing.
        assertEquals(R.drawable.zology, next.getIntExtra("image", 0));
    }

    @Test
    public void aCategoryListsItsSubcategoriesWithQuestionCountsAndSearches() {
        // category() opens the categories screen, taps the named row and returns the
        // SubCategoryActivity that the tap started.
        SubCategoryActivity subs = category("Biology");
        assertEquals(Arrays.asList("Cell", "Genetics", "Ecology"), names(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name));
        // Each row shows its question count as text: 30 for Cell and 20 for Ecology.
        assertEquals("30", text(row(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Cell"), R.id.tv_total_question));
        assertEquals("20", text(row(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Ecology"), R.id.tv_total_question));

        EditText search = subs.findViewById(R.id.ed_search_subcategory);
        search.setText("GEN");
        assertEquals(Arrays.asList("Genetics"), names(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name));
        // A row that search has narrowed down still shows its own count, 20 for Genetics.
        assertEquals("20", text(row(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Genetics"), R.id.tv_total_question));
        search.setText("");
        assertEquals(3, names(subs, R.id.rcy_sub_category, R.id.tv_subcategory_name).size());

        // Another category shows only its own subcategories, not the earlier ones as well.
        SubCategoryActivity other = category("Zoology");
        // Zoology lists only its two subcategories; this holds only because reset cleared the
        // shared static list between categories.
        assertEquals(Arrays.asList("Animals", "Insects"), names(other, R.id.rcy_sub_category, R.id.tv_subcategory_name));
    }
}
