/*
 * Shows a searchable, single-column list of categories built from string-array resources, with a
 * banner ad, and runs the "take test" flow from one button. Each tap opens the Room database and
 * looks for rows of a started quiz of type Constents.quizType. If rows exist, a dialog offers to
 * resume or restart. Otherwise it shows a practice notice when fewer than 50 questions are stored,
 * or a default/custom test chooser when there are 50 or more. Starting a test writes timer values
 * to the "timerTakeTest" preferences and sets Constents.quizTotalQuestion, then checkAds may show
 * the shared interstitial before QuizActivity opens. Ad state is shared with other screens through
 * static Constents fields.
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
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Adapters.AdapterCategory;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.CategoryModelClass;
import garnora.biologymcqs.ModelClasses.SubCategoryModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuestionsRoom;
import garnora.biologymcqs.RoomDatabase.QuizDao;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

import java.util.ArrayList;
import java.util.List;

public class McqCategoryActivity extends AppCompatActivity {
    //Variable
    RecyclerView recyclerView;
    AdapterCategory adapterCategory;
    EditText edSearch;
    /**
     * Filled by readSubCategory and handed to the adapter in readCategory, so onCreate must call
     * readSubCategory first.
     */
    List<SubCategoryModelClass> subCategoryList = new ArrayList<>();
    /**
     * Full category list; filter builds a new list from it on each search, so this list itself is
     * never narrowed.
     */
    List<CategoryModelClass> categoryList = new ArrayList<>();
    TextView tvTakeTest;
    /**
     * Replaced with every stored question on each take-test tap; allertCustomQuiz shows its size
     * as the total available.
     */
    List<QuestionsRoom> quizQuestionTakeTest = new ArrayList<>();
    /**
     * Preferences file "timerTakeTest"; both start paths write the keys timerMin, timerSec and
     * totalMinute through the one editor below.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Spinner spinnerQuestion, spinnerTime;
    ImageButton backPress;
    /**
     * Current spinner texts, written by the selection listeners in allertCustomQuiz and compared
     * with the placeholder first items before starting.
     */
    String questions;
    String time;
    /**
     * Quiz type passed to leaveTakeTest when the user restarts.
     */
    String strType = "taketest";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq_category);
        tvTakeTest = findViewById(R.id.tv_take_test_category);
        recyclerView = findViewById(R.id.rcy_category);
        backPress = findViewById(R.id.back_press);

        // Back Press
        backPress.setOnClickListener(v -> onBackPressed());

        //Shared Preference getting
        sharedPreferences = getSharedPreferences("timerTakeTest", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        edSearch = findViewById(R.id.ed_search_category);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit; an empty box matches every category because any string
                // contains "".
                filter(editable.toString());
            }
        });
        readSubCategory();
        readCategory();

        AdView adView = findViewById(R.id.category_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        tvTakeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built on each tap and queried on the main thread, which allowMainThreadQueries
                // permits; fallbackToDestructiveMigration drops stored data if the schema version
                // changes without a migration.
                QuizDao quizDao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().fallbackToDestructiveMigration().build().quizDao();
                List<StartQuiz> startQuizList = quizDao.getQuestionsTakeTest(Constents.quizType);
                // all quiz Question
                quizQuestionTakeTest.clear();
                quizQuestionTakeTest = quizDao.getAllQuestion();
                // Any started row means an unfinished test exists, so the resume/restart dialog
                // wins over both new-test popups.
                if (startQuizList.size() > 0) {
                    int solvedQuestion = 0;
                    // solvedQuestion ends as the position (index + 1) of the last row not marked
                    // "active". For statuses [done, done, active, done, active] it is 4, not the
                    // count of 3.
                    for (int i = 0; i < startQuizList.size(); i++) {
                        if (!startQuizList.get(i).getAnswerStatus().equals("active")) {
                            solvedQuestion = i + 1;
                        }
                    }
                    methodQuizAllert(solvedQuestion);
                } else {
                    // Fewer than 50 stored questions only gets the practice notice; 50 or more
                    // lets a test start.
                    if (quizQuestionTakeTest.size() < 50) {
                        takeTestPracticePopup();
                    } else {
                        takeTestPopup();
                    }
                }
            }
        });
    }

    /**
     * Both controls only close the dialog; no quiz is started from here.
     */
    private void takeTestPracticePopup() {
        Dialog dialog = new Dialog(McqCategoryActivity.this);
        dialog.setContentView(R.layout.popup_take_test_practice);
        // Layout is set after setContentView so the dialog spans the full width, and the
        // transparent window background lets the layout's own shape show.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tvPractice = dialog.findViewById(R.id.tv_take_test_pratice);
        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);

        tvPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    /**
     * Resume/restart choice for an unfinished test, showing solvedQuestion in the message.
     */
    private void methodQuizAllert(int solvedQuestion) {
        Dialog dialog = new Dialog(McqCategoryActivity.this);
        dialog.setContentView(R.layout.layout_allert_quiz_status);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView btnLeave = dialog.findViewById(R.id.btn_leave_quiz_status_allert);
        TextView btnContinue = dialog.findViewById(R.id.btn_continue_quiz_status_allert);

        TextView tvStatus = dialog.findViewById(R.id.tv_quiz_status_popup);
        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);

        tvStatus.setText("You have done already " + String.valueOf(solvedQuestion) + " Questions if you want resume, then click Resume otherwise click on Restart");

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        btnLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Restart clears the stored test of type strType, then offers a new one through
                // takeTestPopup.
                QuizDao quizDao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build().quizDao();
                quizDao.leaveTakeTest(strType);
                takeTestPopup();

            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // "Active" tells QuizActivity to resume the stored test.
                checkAds("Active");
            }
        });
    }

    /**
     * The interstitial shows only when one is loaded and adsCount is 0. Otherwise adsCount is
     * reset to 0 and navigation happens at once. Example: ad loaded, count 0: it shows, and
     * closing it sets the count to 1. On the next start, even with a new ad loaded, the count goes
     * back to 0 and no ad shows, so ads alternate.
     */
    private void checkAds(String status) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                // Navigation then happens only from the callback, so the quiz opens after the ad
                // closes.
                Constents.orignalInterstitialAd.show(this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        // A shown interstitial can't be reused, so the shared reference is dropped
                        // and adsLoadingPermission is raised.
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
                        // Cleared as soon as it shows as well, so no other screen tries to show
                        // the same ad.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            } else {
                Constents.adsCount = 0;
                getToNext(status);
            }

        } else {
            getToNext(status);
        }
    }

    /**
     * status becomes the "status" extra: "Active" resumes the stored quiz, "Inactive" starts a new
     * one. The type is always "all".
     */
    private void getToNext(String status) {
        startActivity(new Intent(McqCategoryActivity.this, QuizActivity.class).putExtra("status", status).putExtra("type", "all"));
    }

    /**
     * Offers a default test, a custom one, or closing.
     */
    private void takeTestPopup() {
        Dialog dialog = new Dialog(McqCategoryActivity.this);
        dialog.setContentView(R.layout.popup_take_test);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tvStartDefault = dialog.findViewById(R.id.tv_start_by_default);
        TextView tvStartCustom = dialog.findViewById(R.id.tv_start_with_custom);
        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);

        tvStartCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                allertCustomQuiz();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        tvStartDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Default test: Constents.defaultTime minutes with seconds "00", and totalMinute
                // the same value.
                editor.putString("timerMin", Constents.defaultTime);
                editor.putString("timerSec", "00");
                editor.putString("totalMinute", Constents.defaultTime);
                editor.commit();
                editor.apply();
                // The default test always uses 20 questions.
                Constents.quizTotalQuestion = 20;
                checkAds("Inactive");
            }
        });

    }

    /**
     * Lets the user pick a question count and a time from spinners before starting a new test.
     */
    private void allertCustomQuiz() {
        Dialog dialog = new Dialog(McqCategoryActivity.this);
        dialog.setContentView(R.layout.popup_create_test);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Stored in fields because methodSpinnerQuestions and methodSpinnerTimes read them, so
        // they must be assigned before those calls.
        spinnerQuestion = dialog.findViewById(R.id.spinner_select_questions);
        spinnerTime = dialog.findViewById(R.id.spinner_select_time);
        TextView tvTotalQuestion = dialog.findViewById(R.id.tv_total_question_create_test);
        TextView tvStart = dialog.findViewById(R.id.tv_start_create_test);
        ImageView imgClose = dialog.findViewById(R.id.img_close_popup);

        //Set Total Question
        tvTotalQuestion.setText(String.valueOf(quizQuestionTakeTest.size()));
        methodSpinnerQuestions();
        methodSpinnerTimes();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        //Click spinner listners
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

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 of each spinner is the placeholder text, so a start with it still
                // selected only shows a toast.
                if (questions.equals("Select No. Questions")) {
                    Toast.makeText(McqCategoryActivity.this, "Select Questions", Toast.LENGTH_SHORT).show();
                } else if (time.equals("Select Time")) {
                    Toast.makeText(McqCategoryActivity.this, "Select Time", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.cancel();
                    // The chosen minute string, for example "30", becomes both timerMin and
                    // totalMinute.
                    editor.putString("timerMin", time);
                    editor.putString("timerSec", "00");
                    editor.putString("totalMinute", time);
                    editor.commit();
                    editor.apply();
                    // Only the numeric entries get this far, so "40" parses to 40.
                    Constents.quizTotalQuestion = Integer.parseInt(questions);

                    checkAds("Inactive");
                }
            }
        });
    }

    /**
     * Case-insensitive substring match: "bio" keeps any category whose name contains "Bio" or
     * "bio".
     */
    private void filter(String text) {
        ArrayList<CategoryModelClass> filterList = new ArrayList<>();
        for (CategoryModelClass cmc : categoryList) {
            if (cmc.getCategoryName().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(cmc);
            }
        }
        // The adapter gets the new list while categoryList stays whole for the next search.
        adapterCategory.filterList(filterList);
    }

    /**
     * Pairs the two arrays by index, so categoriesBySubCategory must be at least as long as
     * subcategories or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void readSubCategory() {
        String[] subCategories = getResources().getStringArray(R.array.subcategories);
        String[] categories = getResources().getStringArray(R.array.categoriesBySubCategory);
        int length = subCategories.length;
        subCategoryList.clear();
        for (int i = 0; i < length; i++) {
            subCategoryList.add(new SubCategoryModelClass(categories[i], subCategories[i]));
        }

    }

    private void readCategory() {
        String[] cat = getResources().getStringArray(R.array.categories);
        int length = cat.length;
        // Icons match categories by position, so the categories array may hold at most these five
        // entries.
        int[] pics = {R.drawable.biology, R.drawable.zology, R.drawable.botany, R.drawable.micro_biology, R.drawable.biotech};
        categoryList.clear();
        for (int i = 0; i < length; i++) {
            categoryList.add(new CategoryModelClass(cat[i], pics[i]));
        }

        // A span of 1 with vertical orientation makes a plain single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapterCategory = new AdapterCategory(this, categoryList, subCategoryList);
        recyclerView.setAdapter(adapterCategory);
    }

    /**
     * The placeholder is item 0, so it is what the spinner first shows; the rest are question
     * counts.
     */
    private void methodSpinnerQuestions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select No. Questions");
        list.add("10");
        list.add("20");
        list.add("30");
        list.add("40");
        list.add("50");
        //Creating array data adapater with spinner layout and data
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, list);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

        // attaching data adapter to spinner
        spinnerQuestion.setAdapter(dataAdapter);
    }

    /**
     * Same layout as the question spinner, but the numbers are minutes.
     */
    private void methodSpinnerTimes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Time");
        list.add("10");
        list.add("20");
        list.add("30");
        list.add("40");
        list.add("50");
        //Creating array data adapater with spinner layout and data
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, list);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

        // attaching data adapter to spinner
        spinnerTime.setAdapter(dataAdapter);
    }
}
