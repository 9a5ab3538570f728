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

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public String getBookAuther() {
        return bookAuther;
    }

    public String getBookChap() {
        return bookChap;
    }

    public String getBook() {
        return book;
    }

    public String getBookThumb() {
        return bookThumb;
    }
}
