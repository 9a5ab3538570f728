/*
 * Binds each downloaded book to a list row showing its stored thumbnail, its name and, for chapter
 * entries, the chapter name, and handles the row's read and delete buttons. Reading stores the
 * book's path in Constents.bookPath. Deleting asks for confirmation in a dialog, removes the
 * database record and the stored file, and drops the row when the file is gone. Both actions end
 * in checkAd, which counts clicks in the shared Constents ad fields and may show the interstitial
 * before goToNext opens ReadBookActivity or shows the delete toast.
 */
package garnora.biologymcqs.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import garnora.biologymcqs.Activities.ReadBookActivity;
import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.DownloadModelClass;
import garnora.biologymcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

public class AdapterDownloaded extends RecyclerView.Adapter<AdapterDownloaded.viewHolder> {

    Context context;
    /**
     * Deletes remove items from this very list object, so the list handed in by the constructor or
     * by filterListDownloaded is changed as well and must allow removal.
     */
    List<DownloadModelClass> bookList;

    public AdapterDownloaded(Context context, List<DownloadModelClass> bookList) {
        this.context = context;
        this.bookList = bookList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_downloaded, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // The thumbnail is decoded from its stored bytes on every bind; if the bytes are not a
        // decodable image, decodeByteArray returns null and the image view is left empty.
        Bitmap bitmap = BitmapFactory.decodeByteArray(
                bookList.get(position).getBookThumb(), 0, bookList.get(position).getBookThumb().length
        );
        holder.imageView.setImageBitmap(bitmap);

        holder.tvBookName.setText(bookList.get(position).getBookName());
        // The chapter label is set only when getBookChap is exactly "yes". Otherwise it is
        // cleared, as a reused row may hold another book's label.
        if(bookList.get(position).getBookChap().equals("yes")){
            holder.tvChapName.setText("Chap: ("+bookList.get(position).getChapName()+")");
        } else {
            holder.tvChapName.setText("");
        }

        // The listener keeps the position from this bind; after a delete, notifyDataSetChanged
        // rebinds every row so the listeners get the shifted positions.
        holder.btnRead.setOnClickListener(view -> {
            // The Intent started in goToNext carries no extras, so the chosen book's path reaches
            // the next screen only through this shared field, which is set before the ad gate
            // runs.
            Constents.bookPath = bookList.get(position).getBookUri();
            checkAd("read");
        });

        holder.btnDelete.setOnClickListener(view -> allertDeleteDialog(
                bookList.get(position).getBookId(),
                bookList.get(position).getBookUri(),
                position
        ));
    }

    /**
     * Counts clicks in the Constents fields shared with the other adapters. Worked example with
     * adsClick 3 and an ad loaded: count 0 shows the ad and its dismissal sets 1; the next clicks
     * go from 1 to 2 and from 2 to 3 without an ad; at 3 the count resets to 0, so the following
     * click shows the ad if one is loaded. With no ad loaded the count is left unchanged and
     * goToNext runs at once.
     */
    private void checkAd(String status){
        if (Constents.orignalInterstitialAd != null){
            if (Constents.adsCount == 0){
                Constents.orignalInterstitialAd.show((Activity) context);
                // In this branch goToNext runs only from these callbacks, so the next screen or
                // toast waits until the ad closes or fails to show.
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount ++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsLoadingPermission = true;
                        goToNext(status);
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
                        // Clearing the shared ad as soon as it is on screen makes any further gate
                        // call take the no-ad branch instead of showing it again.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            }else if (Constents.adsCount == Constents.adsClick){

                // Reaching adsClick skips the ad for this click and starts a new cycle, so the
                // next ad can only come at count 0.
                Constents.adsCount = 0;
                goToNext(status);

            }else{

                Constents.adsCount ++;
                goToNext(status);
            }

        }else{
            goToNext(status);
        }
    }

    /**
     * Any status other than "read" or "delete" does nothing.
     */
    private void goToNext(String status){
        if(status.equals("read")){
            context.startActivity(new Intent(context, ReadBookActivity.class));
        }else if(status.equals("delete")){
            Toast.makeText(context, "Delete Successful", Toast.LENGTH_SHORT).show();
        }
    }

    private void allertDeleteDialog(int id, String bookUri, int position){
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_allert_delete);
        // The window is changed after setContentView; full width with a transparent background
        // lets the dialog layout's own shape show.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView cancel = dialog.findViewById(R.id.tv_cancel_delete);
        TextView done = dialog.findViewById(R.id.tv_done_delete);

        cancel.setOnClickListener(view -> {
            dialog.cancel();
        });

        done.setOnClickListener(view -> {

            dialog.cancel();
            // A new Room instance is built on each confirmation and queried on the main thread,
            // which allowMainThreadQueries permits.
            AppDatabase db = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "db_quiz_app")
                    .allowMainThreadQueries()
                    .build();
            QuizDao quizDao = db.quizDao();

            quizDao.deletBook(id);

            // deleteFile takes bookUri as a name in the app's private files directory and returns
            // false when nothing was deleted; in that case the row stays in the list and only the
            // failure toast is shown.
            if(context.deleteFile(bookUri)){

                // The full refresh after removal by index rebinds all rows so their captured
                // positions match the shortened list.
                bookList.remove(position);
                notifyDataSetChanged();

                // A successful delete counts toward the ad gate too; its goToNext shows the
                // success toast.
                checkAd("delete");

            }else{
                Toast.makeText(context, "Delete Failed", Toast.LENGTH_SHORT).show();
            }

        });

    }

    public void filterListDownloaded(ArrayList<DownloadModelClass> filterList){
        // The new list replaces the old reference, so later deletes remove items from the filtered
        // list.
        bookList = filterList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder{
        ImageView imageView, btnDelete;
        TextView tvBookName, tvChapName, btnRead;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tvBookName = itemView.findViewById(R.id.tv_book_name_rcy_downloaded);
            tvChapName = itemView.findViewById(R.id.tv_chap_name_rcy_downloaded);
            imageView = itemView.findViewById(R.id.image_book_rcy_downloaded);
            btnRead = itemView.findViewById(R.id.tv_read_book);
            btnDelete = itemView.findViewById(R.id.btn_delete_book);
        }
    }

}
