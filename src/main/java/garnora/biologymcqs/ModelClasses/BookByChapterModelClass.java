/*
 * Plain holder for one chapter's id, name, book name and book id with getters and setters; it has
 * no Room annotations, so it is not a database table.
 */
package garnora.biologymcqs.ModelClasses;

public class BookByChapterModelClass {
    /**
     * chapId is an int while chapBookId is a String, so comparing the two needs a conversion.
     */
    int chapId;
    String chapName;
    String chapBook;
    String chapBookId;

    public BookByChapterModelClass(int chapId, String chapName, String chapBook, String chapBookId) {
        this.chapId = chapId;
        this.chapName = chapName;
        this.chapBook = chapBook;
        this.chapBookId = chapBookId;
    }

    public int getChapId() {
        return chapId;
    }

    public void setChapId(int chapId) {
        this.chapId = chapId;
    }

    public String getChapName() {
        return chapName;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public String getChapBook() {
        return chapBook;
    }

    public void setChapBook(String chapBook) {
        this.chapBook = chapBook;
    }

    public String getChapBookId() {
        return chapBookId;
    }

    public void setChapBookId(String chapBookId) {
        this.chapBookId = chapBookId;
    }
}
