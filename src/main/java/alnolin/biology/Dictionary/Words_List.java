/*
 * Immutable holder of one dictionary entry, keeping its word name, meaning and url without any
 * setters.
 */
package alnolin.biology.Dictionary;

public class Words_List {

    private String wordname;
    private String meaning;
    private String url;

    public Words_List(String wordname, String meaning, String url) {
        this.wordname = wordname;
        this.meaning = meaning;
        this.url = url;
    }

    public String getWordname() {
        return wordname;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getUrl() {
        return url;
    }
}
