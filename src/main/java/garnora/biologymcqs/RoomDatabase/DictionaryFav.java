/*
 * Room entity for one saved dictionary word in the table Dictionary, read and written through
 * QuizDao.
 */
package garnora.biologymcqs.RoomDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Dictionary")
public class DictionaryFav {
    @PrimaryKey(autoGenerate = true)
    public int dictionaryId;

    /**
     * There is no unique constraint, so adding the same word twice stores two rows, and
     * QuizDao.deleteDictionary removes every match.
     */
    @ColumnInfo(name = "dictionary")
    public String dictionaryWord;

    public DictionaryFav(int dictionaryId, String dictionaryWord) {
        this.dictionaryId = dictionaryId;
        this.dictionaryWord = dictionaryWord;
    }

    public int getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(int dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public String getDictionaryWord() {
        return dictionaryWord;
    }

    public void setDictionaryWord(String dictionaryWord) {
        this.dictionaryWord = dictionaryWord;
    }
}
