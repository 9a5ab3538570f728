package garnora.biologymcqs.server;

import garnora.biologymcqs.ModelClasses.BookByChapterModelClass;

import java.util.List;

/**
 * Wraps the chapter list returned by getChapter.
 */
public class ResponseBookChap {
    List<BookByChapterModelClass> chapterList;

    public List<BookByChapterModelClass> getChapterList() {
        return chapterList;
    }
}
