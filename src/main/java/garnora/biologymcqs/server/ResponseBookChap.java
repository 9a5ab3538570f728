package garnora.biologymcqs.server;

import garnora.biologymcqs.ModelClasses.BookByChapterModelClass;

import java.util.List;

/**
 * Wraps the chapter list returned by getChapter; the list is kept as passed, not copied.
 */
public class ResponseBookChap {
    List<BookByChapterModelClass> chapterList;

    public ResponseBookChap(List<BookByChapterModelClass> chapterList) {
        this.chapterList = chapterList;
    }

    public List<BookByChapterModelClass> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<BookByChapterModelClass> chapterList) {
        this.chapterList = chapterList;
    }
}
