/*
 * Backs the app's Room database with four tables: QuestionsRoom, StartQuiz, DownloadModelClass and
 * DictionaryFav. createOpenHelper supplies a RoomOpenHelper delegate that creates, drops and
 * checks those tables at schema version 1. Room calls createInvalidationTracker to watch the same
 * four tables for changes. clearAllTables empties them in one transaction. quizDao lazily creates
 * a single QuizDao_Impl shared by all callers. Whenever a table changes, the SQL text, the
 * onValidateSchema column lists and the table names in createInvalidationTracker and
 * clearAllTables must all change together.
 */
package garnora.biologymcqs.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a thread that skips the lock in quizDao still sees a fully built instance.
  private volatile QuizDao _quizDao;

  // Wraps the delegate in a RoomOpenHelper along with two hash strings, which Room checks against
  // the hash stored in room_master_table. The database name from config and its helper factory
  // then produce the SupportSQLiteOpenHelper that Room uses for every connection.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. Opening a file at another version makes Room look for a
    // migration or fall back to a destructive one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every table has an INTEGER AUTOINCREMENT primary key and otherwise nullable columns.
        // These match the flags checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionsRoom` (`questionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionDesc` TEXT, `questionOptionA` TEXT, `questionOptionB` TEXT, `questionOptionC` TEXT, `questionOptionD` TEXT, `correctOption` TEXT, `questionCategory` TEXT, `questionSubcategory` TEXT, `quizStatus` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StartQuiz` (`quizId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quizQuestion` TEXT, `quizOptionA` TEXT, `quizOptionB` TEXT, `quizOptionC` TEXT, `quizOptionD` TEXT, `quizCorrectOption` TEXT, `quizCategory` TEXT, `quizSubcategory` TEXT, `quizUserSelectedOption` TEXT, `answerStatus` TEXT, `quizType` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadModelClass` (`bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookName` TEXT, `bookType` TEXT, `bookDesc` TEXT, `bookAuther` TEXT, `bookChap` TEXT, `chapId` TEXT, `chapName` TEXT, `bookServerId` TEXT, `bookUri` TEXT, `bookThumb` BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DictionaryFav` (`dictionaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dictionaryWord` TEXT)");
        // Room keeps a single row, with id 42, holding the schema hash. INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86d430ff9ad9dee17a0c98ba15f058c1')");
      }

      // Drops only the four entity tables, leaving room_master_table in place. It then tells each
      // registered callback that a destructive migration happened.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `QuestionsRoom`");
        db.execSQL("DROP TABLE IF EXISTS `StartQuiz`");
        db.execSQL("DROP TABLE IF EXISTS `DownloadModelClass`");
        db.execSQL("DROP TABLE IF EXISTS `DictionaryFav`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables exist and only forwards the event to registered callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase must be set before the invalidation tracker starts and before user callbacks
      // run, since both use the open database.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers so that a migration can alter tables freely.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with TableInfo.read, which reads
      // the table as it exists on disk. Tables are checked in the order QuestionsRoom, StartQuiz,
      // DownloadModelClass, DictionaryFav. The first mismatch returns false with both shapes in
      // the message, and Room then refuses to open the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsQuestionsRoom = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, type, not-null, primary key position and default value.
        // questionId is the only NOT NULL column and the first and only primary key column, which
        // is why it gets true and 1. Every other column gets false and 0.
        _columnsQuestionsRoom.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("questionDesc", new TableInfo.Column("questionDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("questionOptionA", new TableInfo.Column("questionOptionA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("questionOptionB", new TableInfo.Column("questionOptionB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("questionOptionC", new TableInfo.Column("questionOptionC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("questionOptionD", new TableInfo.Column("questionOptionD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("correctOption", new TableInfo.Column("correctOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("questionCategory", new TableInfo.Column("questionCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("questionSubcategory", new TableInfo.Column("questionSubcategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsRoom.put("quizStatus", new TableInfo.Column("quizStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionsRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionsRoom = new TableInfo("QuestionsRoom", _columnsQuestionsRoom, _foreignKeysQuestionsRoom, _indicesQuestionsRoom);
        final TableInfo _existingQuestionsRoom = TableInfo.read(db, "QuestionsRoom");
        if (!_infoQuestionsRoom.equals(_existingQuestionsRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionsRoom(garnora.biologymcqs.RoomDatabase.QuestionsRoom).\n"
                  + " Expected:\n" + _infoQuestionsRoom + "\n"
                  + " Found:\n" + _existingQuestionsRoom);
        }
        // The capacity of 12 equals the twelve StartQuiz columns listed next.
        final HashMap<String, TableInfo.Column> _columnsStartQuiz = new HashMap<String, TableInfo.Column>(12);
        _columnsStartQuiz.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizQuestion", new TableInfo.Column("quizQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizOptionA", new TableInfo.Column("quizOptionA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizOptionB", new TableInfo.Column("quizOptionB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizOptionC", new TableInfo.Column("quizOptionC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizOptionD", new TableInfo.Column("quizOptionD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizCorrectOption", new TableInfo.Column("quizCorrectOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizCategory", new TableInfo.Column("quizCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizSubcategory", new TableInfo.Column("quizSubcategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizUserSelectedOption", new TableInfo.Column("quizUserSelectedOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("answerStatus", new TableInfo.Column("answerStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartQuiz.put("quizType", new TableInfo.Column("quizType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStartQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartQuiz = new TableInfo("StartQuiz", _columnsStartQuiz, _foreignKeysStartQuiz, _indicesStartQuiz);
        final TableInfo _existingStartQuiz = TableInfo.read(db, "StartQuiz");
        if (!_infoStartQuiz.equals(_existingStartQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "StartQuiz(garnora.biologymcqs.RoomDatabase.StartQuiz).\n"
                  + " Expected:\n" + _infoStartQuiz + "\n"
                  + " Found:\n" + _existingStartQuiz);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadModelClass = new HashMap<String, TableInfo.Column>(11);
        _columnsDownloadModelClass.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("bookDesc", new TableInfo.Column("bookDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("bookAuther", new TableInfo.Column("bookAuther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("bookChap", new TableInfo.Column("bookChap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("chapId", new TableInfo.Column("chapId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("chapName", new TableInfo.Column("chapName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("bookServerId", new TableInfo.Column("bookServerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModelClass.put("bookUri", new TableInfo.Column("bookUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookThumb is the one BLOB column; every other non-key column here is TEXT.
        _columnsDownloadModelClass.put("bookThumb", new TableInfo.Column("bookThumb", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadModelClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadModelClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadModelClass = new TableInfo("DownloadModelClass", _columnsDownloadModelClass, _foreignKeysDownloadModelClass, _indicesDownloadModelClass);
        final TableInfo _existingDownloadModelClass = TableInfo.read(db, "DownloadModelClass");
        if (!_infoDownloadModelClass.equals(_existingDownloadModelClass)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadModelClass(garnora.biologymcqs.RoomDatabase.DownloadModelClass).\n"
                  + " Expected:\n" + _infoDownloadModelClass + "\n"
                  + " Found:\n" + _existingDownloadModelClass);
        }
        // Two columns: the key and the word.
        final HashMap<String, TableInfo.Column> _columnsDictionaryFav = new HashMap<String, TableInfo.Column>(2);
        _columnsDictionaryFav.put("dictionaryId", new TableInfo.Column("dictionaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryFav.put("dictionaryWord", new TableInfo.Column("dictionaryWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDictionaryFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDictionaryFav = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDictionaryFav = new TableInfo("DictionaryFav", _columnsDictionaryFav, _foreignKeysDictionaryFav, _indicesDictionaryFav);
        final TableInfo _existingDictionaryFav = TableInfo.read(db, "DictionaryFav");
        if (!_infoDictionaryFav.equals(_existingDictionaryFav)) {
          return new RoomOpenHelper.ValidationResult(false, "DictionaryFav(garnora.biologymcqs.RoomDatabase.DictionaryFav).\n"
                  + " Expected:\n" + _infoDictionaryFav + "\n"
                  + " Found:\n" + _existingDictionaryFav);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86d430ff9ad9dee17a0c98ba15f058c1", "c3fdfc0878e2580202d18be19dc141cc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views exist, so both maps are empty. Writes to any of the four named
    // tables notify observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuestionsRoom","StartQuiz","DownloadModelClass","DictionaryFav");
  }

  // assertNotMainThread rejects a call on the main thread. The four DELETEs share one transaction,
  // so either all tables are emptied or none are. DELETE keeps AUTOINCREMENT counters, so new rows
  // continue from the old highest id.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `QuestionsRoom`");
      _db.execSQL("DELETE FROM `StartQuiz`");
      _db.execSQL("DELETE FROM `DownloadModelClass`");
      _db.execSQL("DELETE FROM `DictionaryFav`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves WAL contents into the main file. SQLite cannot VACUUM inside a
      // transaction, so VACUUM runs only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // QuizDao needs whatever converters QuizDao_Impl reports, and Room checks that they were
  // supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations exist, so this set and the list below are empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists, and the second null
  // check inside the lock stops two threads from each creating one.
  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }
}
