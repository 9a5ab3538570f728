/*
 * Shows book covers in a RecyclerView and opens the tapped book. A tap copies the book's fields
 * into static Constents fields, and checkAd then decides whether an interstitial ad runs first.
 * goToNext then picks the screen: a single-file book saved in the local Room database opens from
 * its stored URI, an unsaved one opens from the server, and a chaptered book opens its chapter
 * list. The ad counter and ad object in Constents are shared with the other adapters in this
 * package.
 */
package garnora.biologymcqs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Activities.BooksByChapterActivity;
import garnora.biologymcqs.Activities.PdfReaderActivity;
import garnora.biologymcqs.Activities.ReadBookActivity;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.ModelClasses.BookModelClass;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.DownloadModelClass;
import garnora.biologymcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

public class AdapterBook extends RecyclerView.Adapter<AdapterBook.viewHolder> {

    List<BookModelClass> bookList;
    Context context;
    /**
     * Both base URLs come from the system property biology.server, falling back to a fixed host
     * when it is unset; model file names are appended as is, so a thumb of "a.jpg" becomes host +
     * "/biology/thumbnail/a.jpg".
     */
    String thumbPath = System.getProperty("biology.server", "https://content-host.example") + "/biology/thumbnail/";
    String booksPath = System.getProperty("biology.server", "https://content-host.example") + "/biology/books/";

    public AdapterBook(Context context, List<BookModelClass> bookList) {
        this.context = context;
        this.bookList = bookList;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_book,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        Glide.with(context)
                .load(thumbPath+bookList.get(position).getBookThumb())
                .into(holder.image);

        holder.itemView.setOnClickListener(view -> {
            // The tapped book's fields go into Constents before the ad check, so they already
            // describe this book when goToNext runs, whether at once or after the ad closes.
            Constents.bookId = String.valueOf(bookList.get(position).getBookId());
            Constents.bookName=bookList.get(position).getBookName();
            Constents.bookType=bookList.get(position).getBookType();
            Constents.bookDec=bookList.get(position).getBookDesc();
            Constents.bookAuther=bookList.get(position).getBookAuther();
            Constents.bookChap=bookList.get(position).getBookChap();

            checkAd(position);


        });

    }

    /**
     * Counts taps toward the next interstitial. With an ad loaded and adsCount at 0, the ad is
     * shown and navigation waits for the close or failure callback; otherwise the counter moves
     * and navigation is immediate. For adsClick = 3 with an ad ready each time: tap 1 shows the ad
     * and dismissal sets the count to 1, taps 2 and 3 raise it to 3, tap 4 finds 3 == 3 and resets
     * to 0, so tap 5 shows the next ad. With no ad loaded, the counter is left as it is.
     */
    private void checkAd(int position) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount ==0){
                Constents.orignalInterstitialAd.show((Activity) context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Moving adsCount off 0 makes the next taps count up; nulling the ad and
                        // setting adsLoadingPermission lets a new ad be loaded.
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
                        // Nulling on show means a quick second tap takes the no-ad path instead of
                        // showing the same ad again.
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
        // The database is built on each tap with main-thread queries allowed, so the download
        // lookup below runs synchronously on the UI thread before any activity starts.
        AppDatabase appDatabase= Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"db_quiz_app").allowMainThreadQueries().fallbackToDestructiveMigration().build();
        QuizDao quizDao=appDatabase.quizDao();

        String bookLink=booksPath+bookList.get(position).getBook();
        String thumbnailLink = thumbPath + bookList.get(position).getBookThumb();
        String id = String.valueOf(bookList.get(position).getBookId());

        // The literal "no" marks a single-file book; any other value opens the chapter list, which
        // is given only the thumbnail URL.
        if (bookList.get(position).getBookChap().equals("no")){
            List<DownloadModelClass> downloadedBookList=quizDao.fetchBookById(id);
            if (downloadedBookList.size()>0){
                // A saved copy takes priority: its stored URI goes into Constents.bookPath,
                // because ReadBookActivity is started with no extras.
                Constents.bookPath=downloadedBookList.get(0).getBookUri();
                context.startActivity(new Intent(context,ReadBookActivity.class));

            }else {
                context.startActivity(new Intent(context, PdfReaderActivity.class)
                        .putExtra("book",bookLink)
                        .putExtra("thumb",thumbnailLink));

            }
        }else {
            context.startActivity(new Intent(context, BooksByChapterActivity.class)
                    .putExtra("thumbnail",thumbnailLink));
        }
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
    ImageView image;
        public viewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image_book_rcy);
        }
    }

    /**
     * Replaces the list reference with the filtered list and redraws every row; later taps index
     * into this new list.
     */
    public void filterListBook(ArrayList<BookModelClass> modelClassArrayList) {
        bookList = modelClassArrayList;
        notifyDataSetChanged();
    }

}
