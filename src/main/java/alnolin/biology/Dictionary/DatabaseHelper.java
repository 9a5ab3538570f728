/*
 * Keeps bookmarked words in a one-table SQLite database through SQLiteOpenHelper. WordMeaning
 * inserts rows, ShowBookmarks reads all of them, and BookmarkWordsAdapter deletes them by ID. Each
 * public method opens the database itself. Callers close the helper, and any returned cursor, when
 * they finish.
 */
package alnolin.biology.Dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG="DatabaseHelper";
    private static final String TABLE_NAME="BookMarksTable";
    private static final String COL1="ID";
    private static final String COL2="name";
    private static final String COL3="meaning";
    private static final String COL4="url";

    public DatabaseHelper(Context context) {
        // The database file uses the table name, at version 1. Raising the version runs onUpgrade.
        super(context, TABLE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order ID, name, meaning, url matters: ShowBookmarks and WordMeaning read
        // cursor columns by index 0 to 3.
        String createTable="CREATE TABLE "+TABLE_NAME +" (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name VARCHAR,meaning VARCHAR,url VARCHAR)";

        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table, so every stored bookmark is lost, and the table is then
        // rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(db);
    }

    public boolean addData(String itemname,String meaning,String url){

        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();

        ContentValues contentValues=new ContentValues();
        contentValues.put(COL2,itemname);
        contentValues.put(COL3,meaning);
        contentValues.put(COL4,url);

        // insert returns the new row id, or -1 when the insert fails.
        long result=sqLiteDatabase.insert(TABLE_NAME,null,contentValues);

        if (result==-1)
            return false;
        else
            return true;

    }

    /**
     * Returns a cursor over every row. The caller must close it before closing the helper.
     */
    public Cursor getData(){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        String getDataQuery="SELECT * FROM "+TABLE_NAME;
        return sqLiteDatabase.rawQuery(getDataQuery,null);
    }

    public boolean deleteData(String id){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        // The id is bound as a "?" argument, not joined into the SQL text.
        long result=sqLiteDatabase.delete(TABLE_NAME,"ID=?",new String[]{id});
        // delete returns the number of rows removed: none means nothing was deleted.
        if (result==0)
            return false;
        else
            return true;
    }
}
