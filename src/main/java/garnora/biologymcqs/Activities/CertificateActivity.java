/*
 * Shows the result certificate for a finished timed test of the current quiz type. onCreate first
 * calls view() to read the timer values from shared preferences and bind the widgets. It then
 * counts the rows returned by the DAO for "correct" and "incorrect" under Constents.quizType.
 * quizResult turns those counts into a pass or fail label, a grade image, the test date and an
 * HTML summary. quizResult reads the full question list before it calls leaveTakeTest. The
 * permission callback only reports the result for its own request code with a toast.
 */
package garnora.biologymcqs.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuizDao;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CertificateActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    /**
     * strTotalTime keeps the allotted minutes as stored in preferences, and strSpendingTime the
     * minutes used; both are set in view() and read in the summary text.
     */
    String strTotalTime, strSpendingTime, strDate,task;
    ImageView gradeImage;
    LinearLayout layoutCertificate;
    TextView tvStatus, tvDescription, tvPerc, tvGrade, tvDate;
    /**
     * Request code that onRequestPermissionsResult compares against before showing its toast.
     */
    private static final int MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        view();
        // Main-thread queries are allowed, so every DAO call in this class blocks the UI thread
        // until it returns.
        QuizDao quizDao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries().build().quizDao();
        // Each count is the size of the list returned for that key and the current quiz type, e.g.
        // 12 rows for "correct" gives totalCorrectAns = 12.
        List<StartQuiz> correcList = quizDao.checkCorrectOptionTakeTest("correct", Constents.quizType);
        int totalCorrectAns = correcList.size();
        List<StartQuiz> wrongList = quizDao.checkCorrectOptionTakeTest("incorrect", Constents.quizType);
        int totalWrongAns = wrongList.size();
        quizDao.checkCorrectOptionTakeTest("skip", Constents.quizType);
        // view() must already have run, because quizResult writes to the views bound there and
        // reads strTotalTime and strSpendingTime.
        quizResult(totalCorrectAns, totalWrongAns);

    }

    private String getCurrentDate() {
        // Pattern gives a two-digit day, the standalone short month name, a space followed by a
        // comma, and a four-digit year, in the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd LLL ,yyyy", Locale.getDefault());
        Date date = new Date();
        return formatter.format(date);
    }

    private void view() {
        sharedPreferences = getSharedPreferences("timerTakeTest", Context.MODE_PRIVATE);
        strTotalTime = sharedPreferences.getString("totalMinute", "");
        String timer_min_left = sharedPreferences.getString("timerMin", "");
        // Minutes used = allotted minus left, e.g. "30" and "12" give "18"; both stored strings
        // must parse as integers, and the "" default makes parseInt throw NumberFormatException.
        strSpendingTime = String.valueOf(Integer.parseInt(strTotalTime) - Integer.parseInt(timer_min_left));
        strDate = getCurrentDate();
        tvDate = findViewById(R.id.tv_date_certidicate);
        tvStatus = findViewById(R.id.tv_test_status_certificate);
        tvDescription = findViewById(R.id.tv_description_certificate);
        tvPerc = findViewById(R.id.tv_perc_certificate);
        tvGrade = findViewById(R.id.tv_grade);
        gradeImage = findViewById(R.id.img_grade_certificate);
        layoutCertificate = findViewById(R.id.layout_certificate);
    }

    private void quizResult(int totalCorrectNumber, int totalWrongNumber) {
        QuizDao quizDao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build().quizDao();
        List<StartQuiz> totaList = quizDao.getQuestionsTakeTest(Constents.quizType);
        quizDao.leaveTakeTest(Constents.quizType);
        tvDate.setText("Test Date: " + strDate);
        int totalQuestions = totaList.size();
        // Integer arithmetic truncates, and multiplying before dividing keeps the result
        // whole-number accurate: 7 correct of 15 gives 700 / 15 = 46.
        int Percentage = totalCorrectNumber * 100 / totalQuestions;

        String strTotalCorrect = String.valueOf(totalCorrectNumber);
        String strWrongCorrect = String.valueOf(totalWrongNumber);
        String strTotalNumber = String.valueOf(totaList.size());


        // Since the percentage is an int, "> 49" means 50 or more passes; 46 from the example
        // above fails.
        if (Percentage > 49) {
            tvStatus.setText("Passed");
            tvStatus.setTextColor(getResources().getColor(R.color.green));
        } else {
            tvStatus.setText("Failed");
            tvStatus.setTextColor(getResources().getColor(R.color.red));
        }
        // Bands: 80 and up A, 70–79 B, 60–69 C, 50–59 D, below 50 the fail image with the grade
        // label hidden; e.g. 75 skips the first test and takes b_grade.
        if (Percentage > 79) {
            gradeImage.setImageResource(R.drawable.a_grade);
        } else if (Percentage > 69) {
            gradeImage.setImageResource(R.drawable.b_grade);
        } else if (Percentage > 59) {
            gradeImage.setImageResource(R.drawable.c_grade);
        } else if (Percentage > 49) {
            gradeImage.setImageResource(R.drawable.d_grade);
        } else {
            tvGrade.setVisibility(View.GONE);
            gradeImage.setImageResource(R.drawable.fail);
        }

        // Html.fromHtml renders these font tags, so the numbers appear bold and coloured inside
        // one TextView.
        String description = "You have taken <font color=\"#660066\"><b>" + strTotalNumber + "</b></font> questions " +
                "with <font color=\"#660066\"><b>" + strTotalTime + "</b></font> minutes time from <font color=\"#660066\"><b>Biology" +
                "</b></font>. You have done this test in <font color=\"#660066\"><b>" + strSpendingTime + "</b></font> minutes " +
                "with <font color=\"#1CA106\"><b>" + strTotalCorrect + "</b></font> correct answers and <font color=\"#FF0000\"><b>"
                + strWrongCorrect + "</b></font> wrong answers.";
        String totalPerc = "Your percentage in this test is <font color=\"#E72A02\"><b>" + String.valueOf(Percentage) + "%" + "</b></font>.";
        tvDescription.setText(Html.fromHtml(description));
        tvPerc.setText(Html.fromHtml(totalPerc));

    }

    /**
     * An empty grantResults array, as when the request is interrupted, falls into the denied
     * branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
