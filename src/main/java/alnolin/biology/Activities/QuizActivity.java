package alnolin.biology.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import alnolin.biology.R;

public class QuizActivity extends AppCompatActivity {

    String[] questions, op1, op2, op3, op4, correct;
    RadioButton t_r1, t_r2, t_r3, t_r4;
    RadioGroup t_rg;
    ImageButton nextimgbtn, preimgbtn;
    int t_ques_next = 0, score;
    TextView tv3, tv1, tv2;
    String answer, t_s2, t_s4, t_s5;

    TextView quiz_category;
    String title;

    //admob
    AdView mAdView;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_quiz);
        MobileAds.initialize(QuizActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        quiz_category = findViewById(R.id.title_category);

        Intent intent = getIntent();

        // These are parallel arrays indexed by question. questions holds the question, op1 to op4
        // the four options and correct the correct answer text. Each must be at least as long as
        // questions.
        questions = intent.getStringArrayExtra("s1");
        op1 = intent.getStringArrayExtra("s2");
        op2 = intent.getStringArrayExtra("s3");
        op3 = intent.getStringArrayExtra("s4");
        op4 = intent.getStringArrayExtra("s5");
        correct = intent.getStringArrayExtra("s6");
        title = intent.getStringExtra("title");

      quiz_category.setText(title);


        t_rg = findViewById(R.id.t_r_group);
        t_r1 = findViewById(R.id.t_op1);
        t_r2 = findViewById(R.id.t_op2);
        t_r3 = findViewById(R.id.t_op3);
        t_r4 = findViewById(R.id.t_op4);
        tv3 = findViewById(R.id.t_ques_statment_id);
        tv1 = findViewById(R.id.totalmcaqtv);
        tv2 = findViewById(R.id.totalarraylength);
        // The first answer must be loaded before any option is tapped, since selectOption compares
        // against answer.
        answer = correct[t_ques_next];


        tv1.setText((t_ques_next + 1) + "/");
        tv2.setText(questions.length - 1 + "");
        tv3.setText(questions[t_ques_next]);
        t_r1.setText(op1[t_ques_next]);
        t_r2.setText(op2[t_ques_next]);
        t_r3.setText(op3[t_ques_next]);
        t_r4.setText(op4[t_ques_next]);

        nextimgbtn = findViewById(R.id.t_next_btn);
        nextimgbtn.setOnClickListener(v -> {
            // last question: wrap around to the first (the increment below brings -1 to 0)
            if (t_ques_next == questions.length - 1)
                t_ques_next = -1;

            t_ques_next++;
            setText();

        });
        preimgbtn = findViewById(R.id.t_pre_btn);
        preimgbtn.setOnClickListener(v -> {
            // going back before the first question leaves the quiz
            try {
                // At index 0 this becomes -1, so the array read in setText throws, and the catch
                // turns that into finish().
                t_ques_next--;
                setText();
            } catch (Exception e) {
                finish();
            }

        });


    }

    @SuppressLint("SetTextI18n")
    private void setText() {

        // Keep answer in step with the shown question, because grading and colouring both compare
        // against it.
        answer = correct[t_ques_next];
        tv3.setText(questions[t_ques_next]);
        t_r1.setText(op1[t_ques_next]);
        t_r2.setText(op2[t_ques_next]);
        t_r3.setText(op3[t_ques_next]);

        t_r4.setText(op4[t_ques_next]);

        //reset colors
        t_rg.clearCheck();
        t_r1.setTextColor(Color.BLACK);
        t_r2.setTextColor(Color.BLACK);
        t_r3.setTextColor(Color.BLACK);
        t_r4.setTextColor(Color.BLACK);
        t_r1.setBackgroundColor(Color.TRANSPARENT);
        t_r2.setBackgroundColor(Color.TRANSPARENT);
        t_r3.setBackgroundColor(Color.TRANSPARENT);
        t_r4.setBackgroundColor(Color.TRANSPARENT);
        tv1.setText((t_ques_next + 1) + "/");
        // Shows how many questions remain after this one. With 10 questions at index 2 the labels
        // read "3/" and "7".
        tv2.setText((questions.length - ((t_ques_next + 1))) + "");

    }

    /**
     * Grading is an exact text match between the tapped option and correct, so answer strings must
     * equal option strings character for character.
     */
    public void selectOption(View view) {

        switch (view.getId()) {

            case R.id.t_op1:
                t_s2 = t_r1.getText().toString();

                if (t_s2.equals(answer))
                    score++; // Score Calculation :)
                selectOp();
                break;

            case R.id.t_op2:
                t_s2 = t_r2.getText().toString();

                if (t_s2.equals(answer))
                    score++;
                selectOp();
                break;

            case R.id.t_op3:
                t_s2 = t_r3.getText().toString();

                if (t_s2.equals(answer))
                    score++;
                selectOp();
                break;

            case R.id.t_op4:
                t_s2 = t_r4.getText().toString();

                if (t_s2.equals(answer))
                    score++;
                selectOp();
                break;

        }
    }

    /**
     * Reveals the answer by colouring all four options: green with black text for the one equal to
     * answer, dark red with white text for the rest. setText clears these colours on the next move.
     */
    public void selectOp() {

        t_s2 = t_r1.getText().toString();
        String t_s3 = t_r2.getText().toString();
        t_s4 = t_r3.getText().toString();
        t_s5 = t_r4.getText().toString();
        if (t_s2.equals(answer)) {
            t_r1.setBackgroundColor(Color.GREEN);
            t_r1.setTextColor(Color.BLACK);
        } else {
            t_r1.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r1.setTextColor(Color.WHITE);
        }
        if (t_s3.equals(answer)) {
            t_r2.setBackgroundColor(Color.GREEN);
            t_r2.setTextColor(Color.BLACK);
        } else {
            t_r2.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r2.setTextColor(Color.WHITE);
        }
        if (t_s4.equals(answer)) {
            t_r3.setBackgroundColor(Color.GREEN);
            t_r3.setTextColor(Color.BLACK);
        } else {
            t_r3.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r3.setTextColor(Color.WHITE);
        }
        if (t_s5.equals(answer)) {
            t_r4.setBackgroundColor(Color.GREEN);
            t_r4.setTextColor(Color.BLACK);
        } else {
            t_r4.setBackgroundColor(Color.rgb(128, 0, 0));
            t_r4.setTextColor(Color.WHITE);
        }

    }



}
