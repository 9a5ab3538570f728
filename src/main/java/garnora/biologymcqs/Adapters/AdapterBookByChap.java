/*
 * Lists a book's chapters, numbered from 1, and opens the tapped chapter. A tap goes through the
 * same interstitial counter in Constents as the book list. goToNext then looks the chapter up in
 * the local Room database: a saved chapter opens in ReadBookActivity from its stored URI.
 * Otherwise the chapter's id and name go into Constents, and PdfReaderActivity is given the server
 * link and the thumbnail passed to the constructor.
 */
package garnora.biologymcqs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Activities.PdfReaderActivity;
import garnora.biologymcqs.Activities.ReadBookActivity;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.BookByChapterModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.DownloadModelClass;
import garnora.biologymcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

public class AdapterBookByChap extends RecyclerView.Adapter<AdapterBookByChap.viewHolder> {

    /**
     * Set on every navigation from the download lookup; it only chooses between the two branches
     * of goToNext.
     */
    boolean downloaded;
    List<BookByChapterModelClass> chapterList;
    Context context;
    /**
     * Chapter files use a different server path and fallback host from the book list's files; the
     * chapter's file name is appended as is.
     */
    String booksPath=System.getProperty("biology.server", "https://books-host.example") + "/EE/books/";
    String thumbnail;

    public AdapterBookByChap(Context context, List<BookByChapterModelClass> chapterList, String thumbnail) {
        this.context = context;
        this.chapterList = chapterList;
        this.thumbnail=thumbnail;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_book_chapter,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        // The number shown is the row position plus one, so after filterListBookChap it follows
        // the filtered order, not the chapter id.
        holder.tvChapNo.setText(String.valueOf(position + 1));
        holder.tvName.setText(chapterList.get(position).getChapName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkAd(position);

            }
        });



    }


    /**
     * Same scheme as in the book list. With an ad loaded and adsCount at 0, the ad is shown and
     * navigation waits for its close or failure callback. Otherwise adsCount counts up to
     * adsClick, wraps to 0 on the following tap, and navigation is immediate. With no ad loaded,
     * the counter does not move.
     */
    private void checkAd(int position) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount ==0){
                Constents.orignalInterstitialAd.show((Activity) context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Leaving 0 keeps the following taps counting; clearing the ad and setting
                        // adsLoadingPermission allows a fresh ad to be loaded.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd=null;
                        Constents.adsLoadingPermission = true;
                        goToNext(position);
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
                        // Dropping the reference as soon as the ad is visible means a second tap
                        // goes straight to goToNext rather than showing this ad again.
                        Constents.orignalInterstitialAd=null;
                    }
                });

            }else  {
                if (Constents.adsCount==Constents.adsClick) {
                    Constents.adsCount=0;
                }else {
                    Constents.adsCount++ ;
                }
                goToNext(position);

            }
        }else {
            goToNext(position);

        }
    }

    private void goToNext(int position) {
        // Built per tap with main-thread queries allowed, so the chapter lookup runs on the UI
        // thread before either activity starts.
        AppDatabase appDatabase= Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"db_quiz_app").allowMainThreadQueries().fallbackToDestructiveMigration().build();
        QuizDao quizDao=appDatabase.quizDao();
        List<DownloadModelClass> downloadModelClassList=quizDao.fetchChapterById(String.valueOf(chapterList.get(position).getChapId()));
        if (downloadModelClassList.size()>0){
            downloaded = true;
            // ReadBookActivity gets no extras, so the saved URI is handed over through
            // Constents.bookPath.
            Constents.bookPath=downloadModelClassList.get(0).getBookUri();
        }else {
            downloaded=false;
        }

        if (downloaded){
            context.startActivity(new Intent(context,ReadBookActivity.class));
        }else {
            // Chapter id and name are stored only on the server path; opening a saved chapter
            // leaves the earlier values in Constents.
            Constents.chapId= String.valueOf(chapterList.get(position).getChapId());
            Constents.chapName=chapterList.get(position).getChapName();
            String bookLink=booksPath+chapterList.get(position).getChapBook();
            context.startActivity(new Intent(context,PdfReaderActivity.class)
                    .putExtra("book",bookLink)
                    .putExtra("thumb",thumbnail) );
        }
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView tvName,tvChapNo;
        public viewHolder(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name_book_chap_rcy);
            tvChapNo=itemView.findViewById(R.id.tv_chap_no_chap_rcy);

        }
    }
    /**
     * Swaps in the filtered list and redraws all rows; numbering and taps then use the new
     * positions.
     */
    public void filterListBookChap(ArrayList<BookByChapterModelClass> modelClassArrayList) {
        chapterList = modelClassArrayList;
        notifyDataSetChanged();
    }
}
