package garnora.biologymcqs.server;

import garnora.biologymcqs.ModelClasses.BookModelClass;

import java.util.List;

/**
 * Wraps the book list returned by getBook.
 */
public class ResponseBook {
    List<BookModelClass> bookList;

    public List<BookModelClass> getBookList() {
        return bookList;
    }
}
