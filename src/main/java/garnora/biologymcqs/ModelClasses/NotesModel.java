package garnora.biologymcqs.ModelClasses;

/**
 * Holds one note chapter. NotesActivity fills both values from the same chapter name; only the
 * title is read.
 */
public class NotesModel {
    String title;
    String detail;

    public NotesModel(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }
}
