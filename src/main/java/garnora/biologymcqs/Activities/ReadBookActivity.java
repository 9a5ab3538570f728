/*
 * Opens a PDF previously saved to app-private storage and displays it. The file name comes from
 * the static Constents.bookPath; FetchFile reads that file fully into memory on a background
 * thread and passes the bytes to the PDF view on the UI thread.
 */
package garnora.biologymcqs.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import garnora.biologymcqs.Constents;
import garnora.biologymcqs.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class ReadBookActivity extends AppCompatActivity {

    ImageButton btnBack;
    private PDFView pdfView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);


        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();

        pdfView = findViewById(R.id.pdfView_read_book);
        btnBack = findViewById(R.id.back_press);

        btnBack.setOnClickListener(v -> onBackPressed());


        new FetchFile().execute(Constents.bookPath);

    }

    /**
     * Loads the saved file off the UI thread so that large books do not block the screen.
     */
    private class FetchFile extends AsyncTask<String,Void,byte[]>{


        @Override
        protected byte[] doInBackground(String... strings) {

            String fileName = strings[0];

            byte[] buffer = null;

            try {
                // openFileInput looks up the name in the app's private files directory, where
                // PdfReaderActivity writes downloads with openFileOutput.
                FileInputStream fileInputStream = openFileInput(fileName);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                int nRead;
                // Chunk size only sets how many reads are needed; a 2160-byte file takes two.
                byte[] data = new byte[1080];

                while ((nRead = fileInputStream.read(data,0,data.length)) !=-1){

                    outputStream.write(data,0,nRead);
                }

                outputStream.flush();

                buffer = outputStream.toByteArray();

                fileInputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Stays null if the file is missing or unreadable.
            return buffer;
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);

            // Renders the bytes in memory; the load callback does nothing.
            pdfView.fromBytes(bytes).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                }
            }).load();

        }
    }



}
