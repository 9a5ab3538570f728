/*
 * Room data-access interface over the questions, quiz, downloadTable and Dictionary tables; Room
 * generates its implementation from the annotations. Quiz rows are keyed by quizId and grouped by
 * category, subcategory and quizType. Callers insert them, update the status and chosen option per
 * row, and delete them by group.
 */
package garnora.biologymcqs.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface QuizDao {
    @Insert
    void insertQuestion(QuestionsRoom questionsRoom);

    @Insert
    void insertQuizQuestion(StartQuiz quizQuestions);


    @Insert
    void downloadBook(DownloadModelClass modelClass);

    @Query("SELECT * FROM questions where category =:category" )
    List<QuestionsRoom> getQuestionByCategory (String category);


    @Query("SELECT * FROM questions where chapterId =:chap" )
    Boolean is_exist_byChap (String chap);

    /**
     * Matches only when the argument equals the six columns joined by single spaces, for example
     * "5 question a b c d" for questionNo 5. If any of the six columns is NULL the joined value is
     * NULL and never matches.
     */
    @Query("SELECT * FROM questions where questionNo ||' '||questionOption||' '||optA||' '||optb||' '||optC||' '||optD =:questionOption" )
    Boolean is_exist (String questionOption);

    @Query("SELECT * FROM questions where category =:category AND subCategory=:subCategory" )
    List<QuestionsRoom> getQuestionBySubcategory (String category,String subCategory);

    @Query("SELECT * FROM questions" )
    List<QuestionsRoom> getAllQuestion ();

    @Query("SELECT * FROM downloadTable" )
    List<DownloadModelClass> allDownloadedBooks ();

    @Query("SELECT * FROM downloadTable where bookId =:id ")
    List<DownloadModelClass> fetchBookById(String id);

    @Query("SELECT * FROM downloadTable where bookChapId =:id ")
    List<DownloadModelClass> fetchChapterById(String id);

    @Query("SELECT * FROM quiz where quizCategory =:category AND quizSubCategory=:subCategory AND quizType=:quizType" )
    List<StartQuiz> getQuizQuestions (String category, String subCategory, String quizType);

    @Query("SELECT * FROM quiz where quizId =:quizId AND quizType =:quizType" )
    List<StartQuiz> checkCorrectOptionTakeTest (String quizId, String quizType);

    @Query("SELECT * FROM Dictionary where dictionary =:word" )
    Boolean is_dictionary_exist (String word);

    @Insert
    void addDictionary(DictionaryFav dictionaryFav);

    @Query("SELECT * FROM quiz where quizType =:quizType" )
    List<StartQuiz> getQuestionsTakeTest ( String quizType);

    /**
     * Removes rows of every quiz type for this category and subcategory, while leaveQuiz below
     * removes only one type.
     */
    @Query("delete from quiz where quizCategory =:category AND quizSubCategory =:subcategory")
    void deleteAllQuestion (String category, String subcategory);


    @Query("delete from quiz where quizCategory =:category AND quizSubCategory =:subcategory AND quizType=:quizType" )
    void leaveQuiz (String category,String subcategory,String quizType);

    /**
     * Filters by type alone, so it clears that type across all categories.
     */
    @Query("delete from quiz where quizType =:quizType" )
    void leaveTakeTest (String quizType);

    @Query("SELECT * FROM quiz where quizType =:quizType AND answerStatus =:answerStatus" )
    List<StartQuiz> getSkippedQuestions (String quizType,String answerStatus);

    /**
     * SQLite table names are case-insensitive, so "dictionary" here names the same table as
     * "Dictionary".
     */
    @Query("delete from dictionary where dictionary =:word")
    void deleteDictionary (String word);



    @Query("delete from downloadTable where bookId = :id")
    void deletBook (int id);

    /**
     * Sets both the status and the chosen option of one row by quizId.
     */
    @Query("update quiz set answerStatus =:answerStatus, quizUserSelectedOption =:userSelectedOption where quizId =:quizId" )
    void userSelectedOption (int quizId,String answerStatus,String userSelectedOption);

    /**
     * Same SQL as skipQuestionTakeTest: both change only answerStatus and leave
     * quizUserSelectedOption as it was.
     */
    @Query("update quiz set answerStatus =:answerStatus where quizId =:quizId" )
    void skipQuestion (int quizId,String answerStatus);

    @Query("update quiz set answerStatus =:answerStatus where quizId =:quizId" )
    void skipQuestionTakeTest (int quizId,String answerStatus);


    /**
     * There is no ORDER BY, so SQLite guarantees no particular order for the returned words.
     */
    @Query("SELECT * FROM Dictionary" )
    List<DictionaryFav> getDictionary ();
}
