/*
 * Shows one word passed in the intent extras "name", "meaning" and "image". When an image is
 * given, the picture is loaded with Picasso in place of the text meaning. The activity then scans
 * the stored bookmarks and hides the bookmark button if the name is already saved. Tapping the
 * button inserts the word through DatabaseHelper and hides the button on success.
 */
package alnolin.biology.Dictionary;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import alnolin.biology.R;

public class WordMeaning extends AppCompatActivity {

    Toolbar toolbar;

    TextView word,meaning;
    ImageView meaningimg;

    ProgressBar progressBar;

    ImageView bookmark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_meaning);

        word=findViewById(R.id.selectedwordtext);

        meaning=findViewById(R.id.wordmeaningtext);

        meaningimg=findViewById(R.id.meaningimage);

        progressBar=findViewById(R.id.progressBar);

        toolbar=findViewById(R.id.toolbar);
        bookmark=findViewById(R.id.bookmarksimageview);

        setSupportActionBar(toolbar);

        word.setText(getIntent().getStringExtra("name"));

        // All three extras must be present, since equals is called on them. The literal text
        // "null" marks a missing meaning.
        if (!getIntent().getStringExtra("meaning").equals("null"))
        {
            meaning.setText(getIntent().getStringExtra("meaning"));
        }

        // With an image, the text is hidden and the picture is shown. The progress bar stays
        // visible until Picasso reports success.
        if (!getIntent().getStringExtra("image").equals("null"))
        {
            progressBar.setVisibility(View.VISIBLE);
            meaning.setVisibility(View.GONE);
            meaningimg.setVisibility(View.VISIBLE);

            Picasso.get().load(getIntent().getStringExtra("image")).into(meaningimg, new Callback() {
                @Override
                public void onSuccess() {
                   progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }

        // Compares the name column (index 1) of every stored row with this word. A match hides the
        // button, so the word cannot be bookmarked twice from here.
        DatabaseHelper databaseHelper=new DatabaseHelper(this);

        Cursor data=databaseHelper.getData();

        // Hide the bookmark button if this word is already bookmarked
        while (data.moveToNext()){

            if (data.getString(1).equals(getIntent().getStringExtra("name")))
            {
                bookmark.setVisibility(View.GONE);
            }
        }
        data.close();
        databaseHelper.close();

            // The listener is attached even when the button was hidden above.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DatabaseHelper databaseHelper=new DatabaseHelper(WordMeaning.this);

                    boolean result=databaseHelper.addData(getIntent().getStringExtra("name")
                            ,getIntent().getStringExtra("meaning"),getIntent().getStringExtra("image"));

                    if (result){
                        Toast.makeText(WordMeaning.this, "Added as Bookmark", Toast.LENGTH_SHORT).show();

                        // Hidden after a successful insert, so a second tap cannot add the same
                        // word again.
                        bookmark.setVisibility(View.GONE);
                    }
                    else{
                        Toast.makeText(WordMeaning.this, "Not added", Toast.LENGTH_SHORT).show();
                    }

                }
            });

    }
}
