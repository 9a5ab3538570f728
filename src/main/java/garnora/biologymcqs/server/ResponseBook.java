package garnora.biologymcqs.server;

import garnora.biologymcqs.ModelClasses.BookModelClass;

import java.util.List;

/**
 * Wraps the book list returned by getBook; the list is kept as passed, not copied.
 */
public class ResponseBook {
    List<BookModelClass> bookList;

    public ResponseBook(List<BookModelClass> bookList) {
        this.bookList = bookList;
    }

    public List<BookModelClass> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookModelClass> bookList) {
        this.bookList = bookList;
    }
}
