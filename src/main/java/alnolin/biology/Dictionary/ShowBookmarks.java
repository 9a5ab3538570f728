/*
 * Activity that reads every bookmark row from DatabaseHelper once, in onCreate. It wraps each row
 * in a BookmarkWordsList and shows the result through BookmarkWordsAdapter. Deleting a bookmark in
 * the adapter restarts this activity, and that is how the list gets reloaded. alertView is a
 * static helper that shows a two-button message dialog for any given context.
 */
package alnolin.biology.Dictionary;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alnolin.biology.R;

import java.util.ArrayList;

public class ShowBookmarks extends AppCompatActivity {

    Toolbar toolbar;

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Filled once per onCreate. Nothing adds to or removes from it afterwards.
     */
    ArrayList<BookmarkWordsList> bookmarklist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_bookmarks);

        bookmarklist=new ArrayList<>();

        recyclerView=findViewById(R.id.bookmarkrecyclerview);

        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        populateRecyclerView();

    }

    private void populateRecyclerView() {

        DatabaseHelper databaseHelper=new DatabaseHelper(this);

        Cursor data=databaseHelper.getData();

        // Indexes 0 to 3 follow the table's column order ID, name, meaning, url. An empty table
        // leaves the list empty.
        while (data.moveToNext()){

            BookmarkWordsList bookmark=new BookmarkWordsList(
                    data.getString(0),data.getString(1), data.getString(2),data.getString(3));
            bookmarklist.add(bookmark);
        }
        // The cursor is closed before the helper that opened it.
        data.close();
        databaseHelper.close();

        // The application context passed here makes the adapter add FLAG_ACTIVITY_NEW_TASK when it
        // starts activities.
        adapter=new BookmarkWordsAdapter(bookmarklist,getApplicationContext());

        recyclerView.setAdapter(adapter);


    }


    /**
     * context must be able to host a dialog. Both buttons only dismiss it.
     */
    public static void alertView(String message, Context context) { AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setMessage(message).setTitle("Success");

        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() { @Override
        public void onClick(DialogInterface dialog, int which) { } });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() { @Override
        public void onClick(DialogInterface dialog, int which) { } });

        dialog.create().show();
    }
}
