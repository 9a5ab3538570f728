/*
 * Declares the Room database over four entity tables and exposes QuizDao as its only access
 * object.
 */
package garnora.biologymcqs.RoomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * With version 1, any change to an entity's columns needs a version bump and a migration, or Room
 * refuses to open the existing database.
 */
@Database(entities = {QuestionsRoom.class, StartQuiz.class,DownloadModelClass.class,DictionaryFav.class},version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract QuizDao quizDao();
}
