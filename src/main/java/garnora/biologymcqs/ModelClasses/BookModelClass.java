package garnora.biologymcqs.ModelClasses;

/**
 * Holds one book from FetchBooks.php. bookChap is "no" for a single-file book and "yes" for a
 * book read by chapters; book and bookThumb are file names on the server.
 */
public class BookModelClass {
    int bookId;
    String bookName;
    String bookType;
    String bookDesc;
    String bookAuther;
    String bookChap;
    String book;
    String bookThumb;

    public BookModelClass(int bookId, String bookName, String bookType, String bookDesc, String bookAuther, String bookChap, String book, String bookThumb) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookType = bookType;
        this.bookDesc = bookDesc;
        this.bookAuther = bookAuther;
        this.bookChap = bookChap;
        this.book = book;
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

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getBookThumb() {
        return bookThumb;
    }

    public void setBookThumb(String bookThumb) {
        this.bookThumb = bookThumb;
    }
}
