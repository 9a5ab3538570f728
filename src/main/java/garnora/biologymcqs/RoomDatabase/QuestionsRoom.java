/*
 * Defines a Room entity whose public fields map one-to-one onto same-named columns of the
 * QuestionsRoom table. A row holds a question, the text of four options, the correct option, and
 * the category and subcategory names used to find it. Room writes rows from the public fields and
 * can build objects through the constructor, whose parameter names match the fields.
 */
package garnora.biologymcqs.RoomDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored MCQ question per row, copied from the question arrays when its subcategory is opened.
 */
@Entity
public class QuestionsRoom {
    /**
     * With autoGenerate, inserting a row whose questionId is 0 lets SQLite assign the next id. The
     * column is INTEGER AUTOINCREMENT NOT NULL, so ids are never reused after deletes.
     */
    @PrimaryKey(autoGenerate = true)
    public int questionId;

    @ColumnInfo(name = "questionDesc")
    public String questionDesc;

    @ColumnInfo(name = "questionOptionA")
    public String questionOptionA;

    @ColumnInfo(name = "questionOptionB")
    public String questionOptionB;

    @ColumnInfo(name = "questionOptionC")
    public String questionOptionC;

    @ColumnInfo(name = "questionOptionD")
    public String questionOptionD;

    @ColumnInfo(name = "correctOption")
    public String correctOption;

    @ColumnInfo(name = "questionCategory")
    public String questionCategory;

    @ColumnInfo(name = "questionSubcategory")
    public String questionSubcategory;

    @ColumnInfo(name = "quizStatus")
    public String quizStatus;

    /**
     * Every parameter name matches a field, which lets Room read rows through this constructor.
     * Adding or renaming a field needs a matching parameter and a matching column in the table
     * schema.
     */
    public QuestionsRoom(int questionId, String questionDesc, String questionOptionA, String questionOptionB, String questionOptionC, String questionOptionD, String correctOption, String questionCategory, String questionSubcategory, String quizStatus) {
        this.questionId = questionId;
        this.questionDesc = questionDesc;
        this.questionOptionA = questionOptionA;
        this.questionOptionB = questionOptionB;
        this.questionOptionC = questionOptionC;
        this.questionOptionD = questionOptionD;
        this.correctOption = correctOption;
        this.questionCategory = questionCategory;
        this.questionSubcategory = questionSubcategory;
        this.quizStatus = quizStatus;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getQuestionOptionA() {
        return questionOptionA;
    }

    public String getQuestionOptionB() {
        return questionOptionB;
    }

    public String getQuestionOptionC() {
        return questionOptionC;
    }

    public String getQuestionOptionD() {
        return questionOptionD;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getQuestionCategory() {
        return questionCategory;
    }

    public String getQuestionSubcategory() {
        return questionSubcategory;
    }
}
