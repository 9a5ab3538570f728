/*
 * Lists subcategories, each row showing the same category image and the number of bundled
 * questions it has in the resource arrays. Those arrays are parallel: entry i of every array
 * describes one question. Tapping a row reloads that subcategory's questions into Room as
 * "Pending", then looks for saved practice progress. If any exists, a dialog offers to resume or
 * restart; otherwise the quiz starts. Paths that open a quiz go through checkAds, which may show
 * the shared interstitial before getToNext opens PracticeActivity. The fields category and
 * subCategory carry the chosen row between these steps: bind and click write them, and
 * checkQuestions and getToNext read them.
 */
package garnora.biologymcqs.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Activities.PracticeActivity;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.SubCategoryModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.QuestionsRoom;
import garnora.biologymcqs.RoomDatabase.QuizDao;
import garnora.biologymcqs.RoomDatabase.StartQuiz;

import java.util.ArrayList;
import java.util.List;

public class AdapterSubCategory extends RecyclerView.Adapter<AdapterSubCategory.viewHolder> {

    Context context;
    List<SubCategoryModelClass> subCategoryList;
    /**
     * Drawable resource id that Glide loads into every row's image.
     */
    int categotyImage;

    public AdapterSubCategory(Context context, List<SubCategoryModelClass> subCategoryList, int categotyImage) {
        this.context = context;
        this.subCategoryList = subCategoryList;
        this.categotyImage = categotyImage;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_subcategory, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

        Glide.with(context)
                .load(categotyImage)
                .into(holder.imageView);

        holder.tvSubCategory.setText(subCategoryList.get(position).getSubCategoryName());

        // Binding writes the shared fields because checkQuestions reads them; afterwards they hold
        // the last bound row until a click overwrites them.
        category = subCategoryList.get(position).getCategoryId();
        subCategory = subCategoryList.get(position).getSubCategoryName();
        String totalQuestion = checkQuestions();
        holder.tvTotalQuestion.setText(totalQuestion);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // Set again on click, since binding other rows may have changed the fields after
                // this row was bound.
                category = subCategoryList.get(position).getCategoryId();
                subCategory = subCategoryList.get(position).getSubCategoryName();
                getQuestions();
            }
        });

    }

    /**
     * Shared state: strQuizType selects which saved quiz rows are looked up and reset, and
     * category and subCategory name the chosen row.
     */
    String category, subCategory, strQuizType = "practice";

    @SuppressLint("NotifyDataSetChanged")
    private void getQuestions(){

        // Entries with the same index across these arrays form one question, so every array needs
        // at least as many entries as the questions array. The local category and subCategory
        // arrays shadow the fields, hence the this. prefix below.
        String[] qstn = context.getResources().getStringArray(R.array.questions);
        String[] optA = context.getResources().getStringArray(R.array.optionA);
        String[] optB = context.getResources().getStringArray(R.array.optionB);
        String[] optC = context.getResources().getStringArray(R.array.optionC);
        String[] optD = context.getResources().getStringArray(R.array.optionD);
        String[] ans = context.getResources().getStringArray(R.array.correctOption);
        String[] category = context.getResources().getStringArray(R.array.questionCategory);
        String[] subCategory = context.getResources().getStringArray(R.array.questionSubcategory);
        int i =0;

        int length = qstn.length;

        // Built anew on each click and queried on the main thread; fallbackToDestructiveMigration
        // makes Room drop and recreate the tables instead of failing when the schema version
        // changed without a migration.
        AppDatabase db = Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries().fallbackToDestructiveMigration()
                .build();
        QuizDao quizDao = db.quizDao();

        // Existing rows for this subcategory are cleared first so the insert loop below does not
        // add duplicates; every reinserted question starts as "Pending".
        if (quizDao.getQuestionBySubcategory(this.category, this.subCategory).size()>0){
            quizDao.deleteAllQuestion(this.category, this.subCategory);
        }

        for ( i =0;i < length;i++ ) {

            if(this.category.equals(category[i]) && this.subCategory.equals(subCategory[i])){

                quizDao.insertQuestion(new QuestionsRoom(0,
                        qstn[i],
                        optA[i],
                        optB[i],
                        optC[i],
                        optD[i],
                        ans[i],
                        category[i],
                        subCategory[i],
                        "Pending"));

            }
        }

        // Saved rows for this subcategory and quiz type decide whether the resume dialog is shown.
        List<StartQuiz> questionList = quizDao.getQuizQuestions(this.category, this.subCategory, strQuizType);

        if (questionList.size()>0){

            // count ends as the index plus one of the last row whose status is not "active".
            // Example: statuses done, done, active, active give 2; active, done also gives 2.
            int count = 0;
            for(i = 0; i < questionList.size(); i++){

                if (!questionList.get(i).getAnswerStatus().equals("active")){

                    count = i + 1;
                }
            }

            methodQuizAllert(strQuizType, count);
        }else{
            // With no saved rows the quiz opens with status "Inactive".
            checkAds("Inactive");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void methodQuizAllert(String strType, int pos){

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_quiz_status);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tvMessage = dialog.findViewById(R.id.tv_quiz_status_popup);
        TextView btnLeave = dialog.findViewById(R.id.btn_leave_quiz_status_allert);
        TextView btnContinue = dialog.findViewById(R.id.btn_continue_quiz_status_allert);

        // pos is the count worked out in getQuestions.
        tvMessage.setText("You have done already "+String.valueOf(pos)+" Questions if you want resume, then click Resume otherwise click on Restart");

        // The close icon only dismisses the dialog; no quiz is opened.
        ImageView imageView = dialog.findViewById(R.id.img_close_popup);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // The leave button clears the saved progress through leaveQuiz before opening the quiz
        // with status "Inactive".
        btnLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.cancel();
                AppDatabase db = Room.databaseBuilder(context.getApplicationContext(),
                                AppDatabase.class, "db_quiz_app")
                        .allowMainThreadQueries()
                        .build();
                QuizDao quizDao = db.quizDao();
                quizDao.leaveQuiz(category, subCategory, strType);

                dialog.cancel();
                checkAds("Inactive");

            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.cancel();

                // Resuming opens the quiz with status "Active" only for the practice type; for any
                // other type the dialog just closes.
                if(strType.equals("practice")){

                    checkAds("Active");
                }

            }
        });

    }

    /**
     * Unlike the gate in the other adapters, there is no adsClick limit: any non-zero count resets
     * to 0 without an ad. With an ad loaded, clicks alternate: count 0 shows the ad and its
     * dismissal sets 1, then the next click resets to 0 and skips the ad. A count raised by
     * another adapter is also reset here.
     */
    private void checkAds(String status) {

        if (Constents.orignalInterstitialAd != null){
            if (Constents.adsCount == 0){
                Constents.orignalInterstitialAd.show((Activity) context);
                // When the ad is shown, getToNext runs only from these callbacks, after the ad
                // closes or fails to show.
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount ++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsLoadingPermission = true;
                        getToNext(status);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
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
                        // Dropping the shared ad once it is on screen sends any further gate call
                        // straight to getToNext.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            }else{

                Constents.adsCount = 0;
                getToNext(status);
            }
        }else{
            getToNext(status);
        }
    }

    private void getToNext(String status){

        // category and subCategory here are the fields, so the extras name the row last set by
        // bind or click.
        Intent intent = new Intent(context, PracticeActivity.class)
                .putExtra("status", status)
                .putExtra("category", category)
                .putExtra("subCategory", subCategory);
        context.startActivity(intent);

    }

    /**
     * Counts the indices whose category and subcategory entries both equal the fields; only the
     * number is used. Example: entries (A,x), (A,y), (A,x) with fields A and x give "2". The count
     * is returned as a string ready for the row's text view.
     */
    private String checkQuestions(){

        String[] category = context.getResources().getStringArray(R.array.questionCategory);
        String[] subCategory = context.getResources().getStringArray(R.array.questionSubcategory);
        List<String> questionList = new ArrayList<>();

        for( int i = 0;i < category.length; i++ ){

            if(this.category.equals(category[i]) && this.subCategory.equals(subCategory[i])){
                questionList.add(category[i]);
            }

        }

        return String.valueOf(questionList.size());
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filterList(ArrayList<SubCategoryModelClass> filterList){
        // The list reference is replaced without copying, and every row is rebound.
        subCategoryList = filterList;
        notifyDataSetChanged();
    }

    public class viewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView tvSubCategory, tvTotalQuestion;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.subcategory_img);
            tvSubCategory = itemView.findViewById(R.id.tv_subcategory_name);
            tvTotalQuestion = itemView.findViewById(R.id.tv_total_question);
        }
    }

}
