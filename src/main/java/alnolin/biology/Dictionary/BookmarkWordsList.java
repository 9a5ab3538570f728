package alnolin.biology.Dictionary;

/**
 * Holds one saved bookmark: its row id, the word, its meaning and an image URL, all set once.
 */
public class BookmarkWordsList {

    private String id;
    private String name;
    private String meaning;
    private String url;

    public BookmarkWordsList(String id, String name, String meaning, String url) {
        this.id = id;
        this.name = name;
        this.meaning = meaning;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getUrl() {
        return url;
    }
}
