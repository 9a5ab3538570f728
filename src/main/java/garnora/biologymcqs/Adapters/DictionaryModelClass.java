package garnora.biologymcqs.Adapters;

/**
 * Holds one dictionary word. The word is also the name of its HTML page in assets/dictionary.
 */
public class DictionaryModelClass {
    String word;

    public DictionaryModelClass(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
