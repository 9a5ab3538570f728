/*
 * Shows a PDF fetched from the URL passed in the launching intent and lets the user save it for
 * offline reading. On creation a PdfDownload task reads the whole book into memory, reports
 * percent progress to a dialog, then renders it and keeps the bytes in bookBytes. The download
 * button checks the Room database for an existing record, keyed by chapter id or book id. If none
 * exists, a DownloadThumbnail task fetches the cover image and, when it finishes, writes bookBytes
 * to private storage and inserts a record holding the thumbnail. Book metadata is read from static
 * fields in Constents.
 */
package garnora.biologymcqs.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;
import garnora.biologymcqs.RoomDatabase.AppDatabase;
import garnora.biologymcqs.RoomDatabase.DownloadModelClass;
import garnora.biologymcqs.RoomDatabase.QuizDao;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfReaderActivity extends AppCompatActivity implements OnUserEarnedRewardListener {

    private PDFView pdfView;
    /**
     * Intent extras "book" and "thumb": the PDF URL and the cover image URL.
     */
    private String urlBook,urlThumb;
    /**
     * File name in app-private storage, chosen when the download button is pressed and read later
     * by DownloadThumbnail to write the file and the record.
     */
    String bookPath;
    TextView tvBookName;
    ImageButton btnDownload,btnBack;
    ProgressDialog progressDialog,progressDialogDownload, progressDialogAd;
    /**
     * PDF content kept from the initial load, so saving reuses it instead of fetching the book
     * again; null until that load succeeds.
     */
    byte[] bookBytes;
    /**
     * Cover image bytes stored in the database record; null if their fetch failed.
     */
    byte[] thumbBytes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);


        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();


        urlBook = getIntent().getStringExtra("book");
        urlThumb = getIntent().getStringExtra("thumb");

        pdfView = findViewById(R.id.pdfView);
        tvBookName = findViewById(R.id.tv_book_name);
        btnDownload = findViewById(R.id.btn_book_download);
        btnBack = findViewById(R.id.back_press);

        tvBookName.setText(Constents.bookName);




        //AD
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        btnBack.setOnClickListener(v -> onBackPressed());


        btnDownload.setOnClickListener(v -> {

            Boolean value = null;

                // Main-thread queries let the existence check run synchronously inside the click
                // handler; the destructive fallback drops existing rows on a schema change instead
                // of failing.
                AppDatabase appDatabase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().fallbackToDestructiveMigration().build();
                QuizDao quizDao = appDatabase.quizDao();

            // Chapter downloads are checked and named by chapter id, whole books by book id; book
            // "Cell" with chapter "4" gives "Cell4.pdf", the whole book gives "Cell.pdf".
            if (Constents.bookChap.equals("yes")) {

                bookPath = Constents.bookName + Constents.chapId + ".pdf";
                value = quizDao.is_exist_byChap(Constents.chapId);


            }else if (Constents.bookChap.equals("no")) {

                bookPath = Constents.bookName + ".pdf";
                value = quizDao.is_exist(Constents.bookId);
                // Whole-book records store the literal string "null" in the chapter fields, not a
                // Java null.
                Constents.chapId = "null";
                Constents.chapName  = "null";


            }
            // Only a missing record starts a download, and only the thumbnail is fetched; the book
            // bytes come from the load already done.
            if (value){
                Toast.makeText(PdfReaderActivity.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
            }else {
                progressDialogDownload = new ProgressDialog(this);
                progressDialogDownload.setMessage("Downloading...");
                progressDialogDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialogDownload.setProgress(0);
                progressDialogDownload.setCancelable(false);
                progressDialogDownload.show();
                // Saving happens in DownloadThumbnail.onPostExecute once the cover arrives.
                new DownloadThumbnail().execute(urlThumb);

            }




        });




        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The load starts at once, and the non-cancelable dialog stays until
        // PdfDownload.onPostExecute dismisses it.
        new PdfDownload().execute(urlBook);



    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        Toast.makeText(this, "Free Download", Toast.LENGTH_SHORT).show();


    }




    /**
     * Reads the whole PDF into memory on a background thread and hands the bytes to the UI thread
     * for rendering.
     */
    private class PdfDownload extends AsyncTask<String,Integer,byte[]>{

        @Override
        protected byte[] doInBackground(String... strings) {

            String stringUrl = strings[0];

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();


            InputStream source = null;

            try {
                URL url = new URL(stringUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // Content-Length header, or -1 when the server sends none; it is the divisor for
                // percent progress.
                int pdfItemCount =  connection.getContentLength();



                source = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(source);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;

                while ((len = bufferedInputStream.read(buffer)) !=-1){
                    outputStream.write(buffer,0,len);
                    total += len;

                    // Float division avoids integer truncation: 512000 of 1024000 bytes gives 0.5
                    // * 100 = 50.
                    int progress = (int)((float) total / pdfItemCount * 100f);

                    // Without a content length (-1) there is no percentage to report.
                    if (pdfItemCount > 0) publishProgress(progress);
                }




            } catch (Exception e) {
                e.printStackTrace();
                // A null result makes onPostExecute report a server error instead of rendering.
                return null;
            }finally {
                // Closes the network stream whether reading succeeded or threw.
                if (source!=null){
                    try {
                        source.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On failure the catch returns null, so partial or empty content is never used.
            return outputStream.toByteArray();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread, so the dialog can be updated directly.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            progressDialog.dismiss();

            // Assigned before the null check, so a failed load leaves bookBytes null and a later
            // save reports failure.
            bookBytes = bytes;
            if (bytes == null) {
                Toast.makeText(PdfReaderActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
                return;
            }


            // Renders from memory; no file is written until the user downloads.
            pdfView.fromBytes(bytes).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                }
            }).load();
        }
    }

    /**
     * Fetches the cover image the same way PdfDownload fetches the book, without a buffered
     * stream, then saves the book and its record.
     */
    private class DownloadThumbnail extends AsyncTask<String,Integer,byte[]>{


        @Override
        protected byte[] doInBackground(String... strings) {

            String stringUrl = strings[0];

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();


            InputStream source = null;

            try {
                URL url = new URL(stringUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                int pdfItemCount =  connection.getContentLength();



                source = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;

                while ((len = source.read(buffer)) !=-1){
                    outputStream.write(buffer,0,len);
                    total += len;

                    int progress = (int)((float) total / pdfItemCount * 100f);

                    // Without a content length (-1) there is no percentage to report.
                    if (pdfItemCount > 0) publishProgress(progress);
                }




            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }finally {
                if (source!=null){
                    try {
                        source.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return outputStream.toByteArray();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress goes to the download dialog, not the loading one.
            progressDialogDownload.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);

            thumbBytes = bytes;

            try {
                // A book or thumbnail that failed to download is not saved.
                if (bookBytes == null || thumbBytes == null) throw new IOException("not downloaded");
                // Store the already loaded PDF and record the download with its thumbnail
                try (FileOutputStream fileOutputStream = openFileOutput(bookPath, Context.MODE_PRIVATE)) {
                    fileOutputStream.write(bookBytes);
                }

                // The insert runs on the UI thread, which allowMainThreadQueries permits.
                AppDatabase appDatabase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build();
                QuizDao quizDao = appDatabase.quizDao();

                // Id 0 is passed for the new row; the chapter fields hold the chapter's id and
                // name, or the string "null" set in the click handler for a whole book.
                DownloadModelClass downloadModelClass = new DownloadModelClass(0, Constents.bookName,Constents.bookType, Constents.bookDec, Constents.bookAuther, Constents.bookChap, Constents.chapId, Constents.chapName, Constents.bookId, PdfReaderActivity.this.bookPath,thumbBytes);

                quizDao.downloadBook(downloadModelClass);
                Toast.makeText(PdfReaderActivity.this, "Download Successfully", Toast.LENGTH_SHORT).show();

            }catch (IOException e){
                e.printStackTrace();
                Toast.makeText(PdfReaderActivity.this,"Download Failed",Toast.LENGTH_SHORT).show();
            }


            // Dismissed after success and failure alike, so the non-cancelable dialog never stays
            // on screen.
            progressDialogDownload.dismiss();
        }
    }



}
