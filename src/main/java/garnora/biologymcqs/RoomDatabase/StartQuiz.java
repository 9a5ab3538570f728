/*
 * Room entity for one question of a quiz in progress, stored in table quiz. It holds the four
 * options, the correct option, the category, subcategory and quizType, plus the user's chosen
 * option and an answerStatus that QuizDao updates in place. Rows of different quiz types share the
 * table, and the DAO's reads tell them apart by quizType.
 */
package garnora.biologymcqs.RoomDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "quiz")
public class StartQuiz {
    @PrimaryKey
    public int quizId;

    @ColumnInfo(name = "quizQuestion")
    public String quizQuestion;

    @ColumnInfo(name = "quizOptionA")
    public String quizOptionA;

    @ColumnInfo(name = "quizOptionB")
    public String quizOptionB;

    @ColumnInfo(name = "quizOptionC")
    public String quizOptionC;

    @ColumnInfo(name = "quizOptionD")
    public String quizOptionD;

    @ColumnInfo(name = "quizCorrectOption")
    public String quizCorrectOption;

    @ColumnInfo(name = "quizCategory")
    public String quizCategory;

    /**
     * Field quizSubcategory is stored as column quizSubCategory, the spelling the QuizDao queries
     * use.
     */
    @ColumnInfo(name = "quizSubCategory")
    public String quizSubcategory;

    /**
     * Written later together with answerStatus by QuizDao.userSelectedOption; the skip updates
     * leave it unchanged.
     */
    @ColumnInfo(name = "quizUserSelectedOption")
    public String quizUserSelectedOption;

    /**
     * Plain text compared by exact equality in getSkippedQuestions, so each status value must be
     * spelled the same wherever it is written.
     */
    @ColumnInfo(name = "answerStatus")
    public String answerStatus;


    /**
     * Cleared in bulk by leaveTakeTest and used by most quiz reads to select a group.
     */
    @ColumnInfo(name = "quizType")
    public String quizType;

    /**
     * The parameter names match the fields, which lets Room build rows through this constructor.
     */
    public StartQuiz(int quizId, String quizQuestion, String quizOptionA, String quizOptionB, String quizOptionC, String quizOptionD, String quizCorrectOption, String quizCategory, String quizSubcategory, String quizUserSelectedOption, String answerStatus, String quizType) {
        this.quizId = quizId;
        this.quizQuestion = quizQuestion;
        this.quizOptionA = quizOptionA;
        this.quizOptionB = quizOptionB;
        this.quizOptionC = quizOptionC;
        this.quizOptionD = quizOptionD;
        this.quizCorrectOption = quizCorrectOption;
        this.quizCategory = quizCategory;
        this.quizSubcategory = quizSubcategory;
        this.quizUserSelectedOption = quizUserSelectedOption;
        this.answerStatus = answerStatus;
        this.quizType = quizType;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public String getQuizQuestion() {
        return quizQuestion;
    }

    public void setQuizQuestion(String quizQuestion) {
        this.quizQuestion = quizQuestion;
    }

    public String getQuizOptionA() {
        return quizOptionA;
    }

    public void setQuizOptionA(String quizOptionA) {
        this.quizOptionA = quizOptionA;
    }

    public String getQuizOptionB() {
        return quizOptionB;
    }

    public void setQuizOptionB(String quizOptionB) {
        this.quizOptionB = quizOptionB;
    }

    public String getQuizOptionC() {
        return quizOptionC;
    }

    public void setQuizOptionC(String quizOptionC) {
        this.quizOptionC = quizOptionC;
    }

    public String getQuizOptionD() {
        return quizOptionD;
    }

    public void setQuizOptionD(String quizOptionD) {
        this.quizOptionD = quizOptionD;
    }

    public String getQuizCorrectOption() {
        return quizCorrectOption;
    }

    public void setQuizCorrectOption(String quizCorrectOption) {
        this.quizCorrectOption = quizCorrectOption;
    }

    public String getQuizCategory() {
        return quizCategory;
    }

    public void setQuizCategory(String quizCategory) {
        this.quizCategory = quizCategory;
    }

    public String getQuizSubcategory() {
        return quizSubcategory;
    }

    public void setQuizSubcategory(String quizSubcategory) {
        this.quizSubcategory = quizSubcategory;
    }

    public String getQuizUserSelectedOption() {
        return quizUserSelectedOption;
    }

    public void setQuizUserSelectedOption(String quizUserSelectedOption) {
        this.quizUserSelectedOption = quizUserSelectedOption;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getQuizType() {
        return quizType;
    }

    public void setQuizType(String quizType) {
        this.quizType = quizType;
    }
}
