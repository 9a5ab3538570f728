/*
 * Room entity for one downloaded book or chapter record in downloadTable, holding text metadata, a
 * uri string and a thumbnail as bytes. Several fields are stored under column names that differ
 * from the field names. QuizDao queries use the column names, so a rename has to change both
 * sides.
 */
package garnora.biologymcqs.RoomDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "downloadTable")
public class DownloadModelClass  {

    @PrimaryKey(autoGenerate = true)
    public int bookId;


    /**
     * Stored in column fileName, not bookName.
     */
    @ColumnInfo(name = "fileName")
    public String bookName;

    @ColumnInfo(name = "fileType")
    public String bookType;


    @ColumnInfo(name = "fileDescription")
    public String bookDesc;

    @ColumnInfo(name = "fileAuthor")
    public String bookAuther;



    /**
     * bookChap maps to column bookChapName, which is a different column from chapName below.
     */
    @ColumnInfo(name = "bookChapName")
    public String bookChap;

    /**
     * Field chapId is stored as bookChapId, the column fetchChapterById filters on.
     */
    @ColumnInfo(name = "bookChapId")
    public String chapId;

    @ColumnInfo(name = "chapName")
    public String chapName;

    /**
     * The server id is kept as text in column serverId.
     */
    @ColumnInfo(name = "serverId")
    public String bookServerId;

    @ColumnInfo(name = "uri")
    public String bookUri;
    /**
     * Private, so Room reads and writes it through getBookThumb and setBookThumb; BLOB affinity
     * stores the raw bytes, and a null array is stored as NULL.
     */
    @ColumnInfo(name = "thumb",typeAffinity = ColumnInfo.BLOB)
    private byte[] bookThumb ;


    /**
     * Room builds rows through this constructor by matching each parameter name to a field, so the
     * parameter names must stay equal to the field names.
     */
    public DownloadModelClass(int bookId, String bookName, String bookType, String bookDesc, String bookAuther, String bookChap, String chapId, String chapName, String bookServerId, String bookUri, byte[] bookThumb)
    {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookType = bookType;
        this.bookDesc = bookDesc;
        this.bookAuther = bookAuther;
        this.bookChap = bookChap;
        this.chapId = chapId;
        this.chapName = chapName;
        this.bookServerId = bookServerId;
        this.bookUri = bookUri;
        this.bookThumb = bookThumb;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }

    public String getBookAuther() {
        return bookAuther;
    }

    public void setBookAuther(String bookAuther) {
        this.bookAuther = bookAuther;
    }

    public String getBookChap() {
        return bookChap;
    }

    public void setBookChap(String bookChap) {
        this.bookChap = bookChap;
    }

    public String getChapId() {
        return chapId;
    }

    public void setChapId(String chapId) {
        this.chapId = chapId;
    }

    public String getChapName() {
        return chapName;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public String getBookServerId() {
        return bookServerId;
    }

    public void setBookServerId(String bookServerId) {
        this.bookServerId = bookServerId;
    }

    public String getBookUri() {
        return bookUri;
    }

    public void setBookUri(String bookUri) {
        this.bookUri = bookUri;
    }

    public byte[] getBookThumb() {
        return bookThumb;
    }

    public void setBookThumb(byte[] bookThumb) {
        this.bookThumb = bookThumb;
    }
}
