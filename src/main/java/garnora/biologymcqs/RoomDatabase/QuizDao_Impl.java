/*
 * Implements QuizDao over a Room database and stores four kinds of rows: quiz attempts with their
 * chosen answers (StartQuiz), a question bank (QuestionsRoom), favourite dictionary words
 * (DictionaryFav) and downloaded book or chapter records (DownloadModelClass). The constructor
 * builds one insertion adapter per table and one reusable statement for each fixed DELETE or
 * UPDATE. Every write binds its arguments, runs inside a transaction on the shared database and
 * then hands its statement back. Every read binds a pooled query, walks a cursor and copies each
 * row into a new entity, closing the cursor and releasing the query in a finally block. All calls
 * run synchronously on the caller's thread and return their results directly.
 */
package garnora.biologymcqs.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so new code added here gets
 * no warnings of those two kinds either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizDao_Impl implements QuizDao {
  // The single database that every adapter, shared statement and query in this class runs against.
  // Transactions begun through it cover the inserts, updates and deletes below.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for StartQuiz rows. It is built once in the constructor and reused
  // by insertQuizQuestion, so the SQL text and the column order of its bind method must stay in
  // step with each other.
  private final EntityInsertionAdapter<StartQuiz> __insertionAdapterOfStartQuiz;

  // Holds the INSERT used by insertQuestion to add QuestionsRoom rows. Its ten placeholders are
  // filled in the fixed column order written in its createQuery string.
  private final EntityInsertionAdapter<QuestionsRoom> __insertionAdapterOfQuestionsRoom;

  // Holds the INSERT used by addDictionary. It writes only the id and the word columns of
  // DictionaryFav.
  private final EntityInsertionAdapter<DictionaryFav> __insertionAdapterOfDictionaryFav;

  // Holds the INSERT used by downloadBook. It is the only adapter that binds a blob column, the
  // thumbnail.
  private final EntityInsertionAdapter<DownloadModelClass> __insertionAdapterOfDownloadModelClass;

  // Holds the reusable DELETE that removes StartQuiz rows matching a category, a subcategory and a
  // type at once. leaveQuiz acquires it and releases it on every call.
  private final SharedSQLiteStatement __preparedStmtOfLeaveQuiz;

  // Holds the reusable DELETE keyed only on quizType. leaveTakeTest uses it, so it clears rows of
  // one type across every category and subcategory.
  private final SharedSQLiteStatement __preparedStmtOfLeaveTakeTest;

  // Holds the reusable UPDATE that records both the chosen option and the answer status for a
  // single quizId.
  private final SharedSQLiteStatement __preparedStmtOfUserSelectedOption;

  // Holds the reusable UPDATE that changes only answerStatus for a quizId. Both skipQuestion and
  // skipQuestionTakeTest acquire this same statement.
  private final SharedSQLiteStatement __preparedStmtOfSkipQuestion;

  // Holds the reusable DELETE that clears QuestionsRoom rows for one category and subcategory
  // pair.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestion;

  // Holds the reusable DELETE that removes favourites by word text rather than by id. It removes
  // every row with that word, duplicates included.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDictionary;

  // Holds the reusable DELETE that removes a DownloadModelClass row by its numeric bookId.
  private final SharedSQLiteStatement __preparedStmtOfDeletBook;

  // Builds all adapters and shared statements eagerly from the given database. None of them
  // compiles SQL at this point: each one supplies its text through createQuery when it is first
  // used.
  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds each StartQuiz field to its placeholder by position: 1 is the id and 2 to 12 are the
    // text columns. Each null field is bound as SQL NULL rather than as an empty string.
    this.__insertionAdapterOfStartQuiz = new EntityInsertionAdapter<StartQuiz>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. If quizId is the table's integer primary key,
        // SQLite then picks the key, so an entity built with id 0 gets a fresh row. A non-zero id
        // such as 7 is stored as 7, and OR ABORT makes a clash with an existing 7 throw instead of
        // replacing that row.
        return "INSERT OR ABORT INTO `StartQuiz` (`quizId`,`quizQuestion`,`quizOptionA`,`quizOptionB`,`quizOptionC`,`quizOptionD`,`quizCorrectOption`,`quizCategory`,`quizSubcategory`,`quizUserSelectedOption`,`answerStatus`,`quizType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartQuiz value) {
        // The id is a primitive, so it is always bound as a number, and the zero case is handled
        // by nullif in the SQL rather than here.
        stmt.bindLong(1, value.quizId);
        // The null check matters because the statement binds strings by type. Each optional column
        // picks bindNull or bindString this way, and the same pattern repeats for every text field
        // below.
        if (value.quizQuestion == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.quizQuestion);
        }
        if (value.quizOptionA == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.quizOptionA);
        }
        if (value.quizOptionB == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.quizOptionB);
        }
        if (value.quizOptionC == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.quizOptionC);
        }
        if (value.quizOptionD == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.quizOptionD);
        }
        if (value.quizCorrectOption == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.quizCorrectOption);
        }
        if (value.quizCategory == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.quizCategory);
        }
        if (value.quizSubcategory == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.quizSubcategory);
        }
        if (value.quizUserSelectedOption == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.quizUserSelectedOption);
        }
        if (value.answerStatus == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.answerStatus);
        }
        if (value.quizType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.quizType);
        }
      }
    };
    // Maps a QuestionsRoom entity onto positions 1 to 10. The order must match the column list in
    // createQuery, since binding goes by index and not by name.
    this.__insertionAdapterOfQuestionsRoom = new EntityInsertionAdapter<QuestionsRoom>(__db) {
      @Override
      public String createQuery() {
        // As with StartQuiz, a questionId of 0 becomes NULL through nullif, and a duplicate
        // non-zero id makes the insert abort with an exception.
        return "INSERT OR ABORT INTO `QuestionsRoom` (`questionId`,`questionDesc`,`questionOptionA`,`questionOptionB`,`questionOptionC`,`questionOptionD`,`correctOption`,`questionCategory`,`questionSubcategory`,`quizStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsRoom value) {
        // questionId goes to slot 1, which the nullif wrapper turns into NULL when its value is 0.
        stmt.bindLong(1, value.questionId);
        if (value.questionDesc == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.questionDesc);
        }
        if (value.questionOptionA == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.questionOptionA);
        }
        if (value.questionOptionB == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.questionOptionB);
        }
        if (value.questionOptionC == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.questionOptionC);
        }
        if (value.questionOptionD == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.questionOptionD);
        }
        if (value.correctOption == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.correctOption);
        }
        if (value.questionCategory == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.questionCategory);
        }
        if (value.questionSubcategory == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.questionSubcategory);
        }
        // quizStatus is the last placeholder, number 10, and like the other text fields it is
        // stored as NULL when absent.
        if (value.quizStatus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.quizStatus);
        }
      }
    };
    // Inserts only the id and the word. A dictionaryId of 0 becomes NULL, so callers that want a
    // new row can pass 0.
    this.__insertionAdapterOfDictionaryFav = new EntityInsertionAdapter<DictionaryFav>(__db) {
      @Override
      public String createQuery() {
        // Nothing in this SQL stops the same word from being stored twice. is_dictionary_exist is
        // the check a caller can run before calling addDictionary.
        return "INSERT OR ABORT INTO `DictionaryFav` (`dictionaryId`,`dictionaryWord`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DictionaryFav value) {
        // The word goes in slot 2. A null word is stored as NULL, and is_dictionary_exist and
        // deleteDictionary can never match such a row, because "= NULL" is never true in SQL.
        stmt.bindLong(1, value.dictionaryId);
        if (value.dictionaryWord == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dictionaryWord);
        }
      }
    };
    // Writes eleven columns for a downloaded item. Every text field except the thumbnail is read
    // straight from a public field.
    this.__insertionAdapterOfDownloadModelClass = new EntityInsertionAdapter<DownloadModelClass>(__db) {
      @Override
      public String createQuery() {
        // bookId goes through nullif in the same way as the other ids, so 0 asks for a new key and
        // a repeated non-zero bookId aborts the insert.
        return "INSERT OR ABORT INTO `DownloadModelClass` (`bookId`,`bookName`,`bookType`,`bookDesc`,`bookAuther`,`bookChap`,`chapId`,`chapName`,`bookServerId`,`bookUri`,`bookThumb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadModelClass value) {
        stmt.bindLong(1, value.bookId);
        if (value.bookName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bookName);
        }
        if (value.bookType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bookType);
        }
        if (value.bookDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.bookDesc);
        }
        if (value.bookAuther == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bookAuther);
        }
        if (value.bookChap == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bookChap);
        }
        if (value.chapId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.chapId);
        }
        if (value.chapName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.chapName);
        }
        if (value.bookServerId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bookServerId);
        }
        if (value.bookUri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.bookUri);
        }
        // The thumbnail is read through its getter rather than a field, and it is stored as a raw
        // blob. A null array is bound as NULL, so rows saved without a thumbnail come back with a
        // null byte array.
        if (value.getBookThumb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.getBookThumb());
        }
      }
    };
    // The DELETE binds three values joined by AND, so a row goes only when category, subcategory
    // and type all match. If any argument is null, nothing is deleted.
    this.__preparedStmtOfLeaveQuiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StartQuiz WHERE quizCategory= ? AND quizSubcategory= ? AND quizType= ?";
        return _query;
      }
    };
    // A single-parameter DELETE that clears every StartQuiz row of the given quizType, whatever
    // its category.
    this.__preparedStmtOfLeaveTakeTest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StartQuiz WHERE quizType= ?";
        return _query;
      }
    };
    // Placeholder order is selected option, then status, then id. userSelectedOption binds its
    // arguments in that order, not in the order of its parameter list.
    this.__preparedStmtOfUserSelectedOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses quizId, so at most one row changes if quizId is unique. An id that
        // matches no row changes nothing and raises no error.
        final String _query = "UPDATE StartQuiz SET quizUserSelectedOption = ?, answerStatus= ? WHERE quizId = ? ";
        return _query;
      }
    };
    // Rewrites only answerStatus and leaves quizUserSelectedOption as it was. A row can therefore
    // keep an earlier choice while carrying a new status.
    this.__preparedStmtOfSkipQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StartQuiz SET answerStatus= ? WHERE quizId = ? ";
        return _query;
      }
    };
    // Removes bank questions for one exact category and subcategory pair. Rows in other
    // subcategories of the same category are kept.
    this.__preparedStmtOfDeleteAllQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionsRoom  WHERE questionCategory = ? AND questionSubcategory = ?";
        return _query;
      }
    };
    // Matching is by the exact stored text, so a change of case or a trailing space means no row
    // is removed.
    this.__preparedStmtOfDeleteDictionary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DictionaryFav WHERE dictionaryWord= ?";
        return _query;
      }
    };
    // Deletes by the local numeric key, not by bookServerId or chapId. A caller that only knows
    // the server id must first read the row, for example with fetchBookById, to obtain its bookId.
    this.__preparedStmtOfDeletBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadModelClass WHERE bookId= ?";
        return _query;
      }
    };
  }

  // Wraps a single insert in an explicit transaction. If the adapter throws, for example because
  // the id already exists, setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void insertQuizQuestion(final StartQuiz quizQuestions) {
    // This check throws when the call is made from within a coroutine-based transaction, which
    // this blocking method cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartQuiz.insert(quizQuestions);
      // Marking success must come after the insert and before endTransaction. Without it,
      // endTransaction would roll back the row that was just written.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed whether or not the insert
      // threw. Any exception still reaches the caller.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertQuizQuestion, applied to the question bank. A duplicate
  // non-zero questionId makes the call throw and leaves the table unchanged.
  @Override
  public void insertQuestion(final QuestionsRoom questionsRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionsRoom.insert(questionsRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one favourite word inside a transaction. Calling it twice with id 0 and the same word
  // leaves two rows.
  @Override
  public void addDictionary(final DictionaryFav dictionaryFav) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDictionaryFav.insert(dictionaryFav);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one downloaded book or chapter record, thumbnail blob included, in its own transaction.
  @Override
  public void downloadBook(final DownloadModelClass downloadModelClass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadModelClass.insert(downloadModelClass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the attempt rows for one category, subcategory and type. Arguments are bound before the
  // transaction opens, so a binding failure never leaves a transaction open.
  @Override
  public void leaveQuiz(final String strCategory, final String strSubcategory, final String type) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. release must follow in finally, or the next
    // caller would have to compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfLeaveQuiz.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL. Since "quizCategory = NULL" never holds in SQL, a null
    // here makes the whole DELETE remove zero rows.
    if (strCategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strCategory);
    }
    _argIndex = 2;
    if (strSubcategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strSubcategory);
    }
    _argIndex = 3;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method discards it, so
      // callers cannot tell whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its pool after the transaction ends, and it is released even
      // when the DELETE threw.
      __preparedStmtOfLeaveQuiz.release(_stmt);
    }
  }

  // Removes every StartQuiz row whose quizType equals type. With type "X", rows of type "X" from
  // all categories are deleted in one statement.
  @Override
  public void leaveTakeTest(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLeaveTakeTest.acquire();
    int _argIndex = 1;
    // Passing null deletes nothing, because the equality test against NULL is never true.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLeaveTakeTest.release(_stmt);
    }
  }

  // Records the user's answer and its status for one question row. The parameter order (id,
  // option, status) differs from the bind order (option, status, id) that the SQL needs.
  @Override
  public void userSelectedOption(final int quizID, final String selectedOption,
      final String answerStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUserSelectedOption.acquire();
    int _argIndex = 1;
    if (selectedOption == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selectedOption);
    }
    _argIndex = 2;
    if (answerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answerStatus);
    }
    _argIndex = 3;
    // The int id is widened to long for binding. It goes in slot 3 because the SQL puts the WHERE
    // placeholder last.
    _stmt.bindLong(_argIndex, quizID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUserSelectedOption.release(_stmt);
    }
  }

  // Sets only the status of one row, for example to mark it skipped, and leaves the stored option
  // as it was.
  @Override
  public void skipQuestion(final int quizID, final String answerStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSkipQuestion.acquire();
    int _argIndex = 1;
    if (answerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answerStatus);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, quizID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSkipQuestion.release(_stmt);
    }
  }

  // Runs exactly the same SQL with the same bindings as skipQuestion. It acquires the same shared
  // statement, so the two calls produce identical updates.
  @Override
  public void skipQuestionTakeTest(final int quizID, final String answerStatus) {
    __db.assertNotSuspendingTransaction();
    // This reuses the skip statement rather than one of its own, so any change to that SQL affects
    // both skip methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSkipQuestion.acquire();
    int _argIndex = 1;
    if (answerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answerStatus);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, quizID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSkipQuestion.release(_stmt);
    }
  }

  // Deletes bank questions for one category and subcategory. A null category or subcategory makes
  // the AND condition fail, so no rows are removed.
  @Override
  public void deleteAllQuestion(final String category, final String subcategory) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestion.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (subcategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subcategory);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllQuestion.release(_stmt);
    }
  }

  // Removes every favourite whose text equals word. Passing null removes nothing, even if rows
  // with a NULL word exist.
  @Override
  public void deleteDictionary(final String word) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDictionary.acquire();
    int _argIndex = 1;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDictionary.release(_stmt);
    }
  }

  // Deletes at most one download row by bookId, assuming that key is unique. An id with no row is
  // a silent no-op.
  @Override
  public void deletBook(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletBook.acquire();
    int _argIndex = 1;
    // bookId is always bound as a number, so unlike the string-keyed deletes there is no null
    // branch here.
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletBook.release(_stmt);
    }
  }

  // Returns the attempt rows for one category, subcategory and type in the order SQLite returns
  // them, since the SQL has no ORDER BY. No match gives an empty list, never null.
  @Override
  public List<StartQuiz> getQuizQuestions(final String category, final String subcategory,
      final String quizType) {
    final String _sql = "SELECT * FROM StartQuiz WHERE quizCategory= ? AND quizSubcategory= ? AND quizType= ?";
    // Takes a pooled query object sized for three arguments. It must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Null arguments are bound as NULL and therefore match no rows, so the caller gets an empty
    // list rather than an error.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (subcategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subcategory);
    }
    _argIndex = 3;
    if (quizType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quizType);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database. false means the cursor is not copied into memory
    // first, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A column missing from the result
      // makes getColumnIndexOrThrow throw, which stops the read before any rows are built.
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfQuizQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestion");
      final int _cursorIndexOfQuizOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionA");
      final int _cursorIndexOfQuizOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionB");
      final int _cursorIndexOfQuizOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionC");
      final int _cursorIndexOfQuizOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionD");
      final int _cursorIndexOfQuizCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCorrectOption");
      final int _cursorIndexOfQuizCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCategory");
      final int _cursorIndexOfQuizSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizSubcategory");
      final int _cursorIndexOfQuizUserSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizUserSelectedOption");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answerStatus");
      final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
      // The list is presized to the row count, so it does not grow during the loop.
      final List<StartQuiz> _result = new ArrayList<StartQuiz>(_cursor.getCount());
      // moveToNext starts before the first row and returns false at the end, so an empty result
      // skips the loop and yields an empty list.
      while(_cursor.moveToNext()) {
        final StartQuiz _item;
        final int _tmpQuizId;
        // A NULL id would read back as 0 through getInt. In normal use the id column is filled by
        // the insert, so this is just the stored key.
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizQuestion;
        // Each text column is checked for NULL before it is read, so absent values reach the
        // entity as Java null rather than as a string.
        if (_cursor.isNull(_cursorIndexOfQuizQuestion)) {
          _tmpQuizQuestion = null;
        } else {
          _tmpQuizQuestion = _cursor.getString(_cursorIndexOfQuizQuestion);
        }
        final String _tmpQuizOptionA;
        if (_cursor.isNull(_cursorIndexOfQuizOptionA)) {
          _tmpQuizOptionA = null;
        } else {
          _tmpQuizOptionA = _cursor.getString(_cursorIndexOfQuizOptionA);
        }
        final String _tmpQuizOptionB;
        if (_cursor.isNull(_cursorIndexOfQuizOptionB)) {
          _tmpQuizOptionB = null;
        } else {
          _tmpQuizOptionB = _cursor.getString(_cursorIndexOfQuizOptionB);
        }
        final String _tmpQuizOptionC;
        if (_cursor.isNull(_cursorIndexOfQuizOptionC)) {
          _tmpQuizOptionC = null;
        } else {
          _tmpQuizOptionC = _cursor.getString(_cursorIndexOfQuizOptionC);
        }
        final String _tmpQuizOptionD;
        if (_cursor.isNull(_cursorIndexOfQuizOptionD)) {
          _tmpQuizOptionD = null;
        } else {
          _tmpQuizOptionD = _cursor.getString(_cursorIndexOfQuizOptionD);
        }
        final String _tmpQuizCorrectOption;
        if (_cursor.isNull(_cursorIndexOfQuizCorrectOption)) {
          _tmpQuizCorrectOption = null;
        } else {
          _tmpQuizCorrectOption = _cursor.getString(_cursorIndexOfQuizCorrectOption);
        }
        final String _tmpQuizCategory;
        if (_cursor.isNull(_cursorIndexOfQuizCategory)) {
          _tmpQuizCategory = null;
        } else {
          _tmpQuizCategory = _cursor.getString(_cursorIndexOfQuizCategory);
        }
        final String _tmpQuizSubcategory;
        if (_cursor.isNull(_cursorIndexOfQuizSubcategory)) {
          _tmpQuizSubcategory = null;
        } else {
          _tmpQuizSubcategory = _cursor.getString(_cursorIndexOfQuizSubcategory);
        }
        final String _tmpQuizUserSelectedOption;
        if (_cursor.isNull(_cursorIndexOfQuizUserSelectedOption)) {
          _tmpQuizUserSelectedOption = null;
        } else {
          _tmpQuizUserSelectedOption = _cursor.getString(_cursorIndexOfQuizUserSelectedOption);
        }
        final String _tmpAnswerStatus;
        if (_cursor.isNull(_cursorIndexOfAnswerStatus)) {
          _tmpAnswerStatus = null;
        } else {
          _tmpAnswerStatus = _cursor.getString(_cursorIndexOfAnswerStatus);
        }
        final String _tmpQuizType;
        if (_cursor.isNull(_cursorIndexOfQuizType)) {
          _tmpQuizType = null;
        } else {
          _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
        }
        // The constructor arguments follow the table's column order. Adding or reordering a column
        // means changing this call as well as the reads above it.
        _item = new StartQuiz(_tmpQuizId,_tmpQuizQuestion,_tmpQuizOptionA,_tmpQuizOptionB,_tmpQuizOptionC,_tmpQuizOptionD,_tmpQuizCorrectOption,_tmpQuizCategory,_tmpQuizSubcategory,_tmpQuizUserSelectedOption,_tmpAnswerStatus,_tmpQuizType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when building an entity throws, so
      // neither is left open after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every StartQuiz row of one quizType across all categories. It is the read that pairs
  // with leaveTakeTest, which deletes the same set of rows.
  @Override
  public List<StartQuiz> getQuestionsTakeTest(final String type) {
    final String _sql = "SELECT * FROM StartQuiz WHERE quizType= ?";
    // One argument slot is reserved because the SQL has a single placeholder. A different count
    // from the placeholders would bind the wrong slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      // A null type matches no rows, so the result is an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfQuizQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestion");
      final int _cursorIndexOfQuizOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionA");
      final int _cursorIndexOfQuizOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionB");
      final int _cursorIndexOfQuizOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionC");
      final int _cursorIndexOfQuizOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionD");
      final int _cursorIndexOfQuizCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCorrectOption");
      final int _cursorIndexOfQuizCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCategory");
      final int _cursorIndexOfQuizSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizSubcategory");
      final int _cursorIndexOfQuizUserSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizUserSelectedOption");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answerStatus");
      final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
      final List<StartQuiz> _result = new ArrayList<StartQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StartQuiz _item;
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizQuestion;
        if (_cursor.isNull(_cursorIndexOfQuizQuestion)) {
          _tmpQuizQuestion = null;
        } else {
          _tmpQuizQuestion = _cursor.getString(_cursorIndexOfQuizQuestion);
        }
        final String _tmpQuizOptionA;
        if (_cursor.isNull(_cursorIndexOfQuizOptionA)) {
          _tmpQuizOptionA = null;
        } else {
          _tmpQuizOptionA = _cursor.getString(_cursorIndexOfQuizOptionA);
        }
        final String _tmpQuizOptionB;
        if (_cursor.isNull(_cursorIndexOfQuizOptionB)) {
          _tmpQuizOptionB = null;
        } else {
          _tmpQuizOptionB = _cursor.getString(_cursorIndexOfQuizOptionB);
        }
        final String _tmpQuizOptionC;
        if (_cursor.isNull(_cursorIndexOfQuizOptionC)) {
          _tmpQuizOptionC = null;
        } else {
          _tmpQuizOptionC = _cursor.getString(_cursorIndexOfQuizOptionC);
        }
        final String _tmpQuizOptionD;
        if (_cursor.isNull(_cursorIndexOfQuizOptionD)) {
          _tmpQuizOptionD = null;
        } else {
          _tmpQuizOptionD = _cursor.getString(_cursorIndexOfQuizOptionD);
        }
        final String _tmpQuizCorrectOption;
        if (_cursor.isNull(_cursorIndexOfQuizCorrectOption)) {
          _tmpQuizCorrectOption = null;
        } else {
          _tmpQuizCorrectOption = _cursor.getString(_cursorIndexOfQuizCorrectOption);
        }
        final String _tmpQuizCategory;
        if (_cursor.isNull(_cursorIndexOfQuizCategory)) {
          _tmpQuizCategory = null;
        } else {
          _tmpQuizCategory = _cursor.getString(_cursorIndexOfQuizCategory);
        }
        final String _tmpQuizSubcategory;
        if (_cursor.isNull(_cursorIndexOfQuizSubcategory)) {
          _tmpQuizSubcategory = null;
        } else {
          _tmpQuizSubcategory = _cursor.getString(_cursorIndexOfQuizSubcategory);
        }
        final String _tmpQuizUserSelectedOption;
        if (_cursor.isNull(_cursorIndexOfQuizUserSelectedOption)) {
          _tmpQuizUserSelectedOption = null;
        } else {
          _tmpQuizUserSelectedOption = _cursor.getString(_cursorIndexOfQuizUserSelectedOption);
        }
        final String _tmpAnswerStatus;
        if (_cursor.isNull(_cursorIndexOfAnswerStatus)) {
          _tmpAnswerStatus = null;
        } else {
          _tmpAnswerStatus = _cursor.getString(_cursorIndexOfAnswerStatus);
        }
        final String _tmpQuizType;
        if (_cursor.isNull(_cursorIndexOfQuizType)) {
          _tmpQuizType = null;
        } else {
          _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
        }
        _item = new StartQuiz(_tmpQuizId,_tmpQuizQuestion,_tmpQuizOptionA,_tmpQuizOptionB,_tmpQuizOptionC,_tmpQuizOptionD,_tmpQuizCorrectOption,_tmpQuizCategory,_tmpQuizSubcategory,_tmpQuizUserSelectedOption,_tmpAnswerStatus,_tmpQuizType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one type whose answerStatus equals strStatus. The result is a full list,
  // so callers count with its size, for example 12 rows with status "correct" out of 20.
  @Override
  public List<StartQuiz> checkCorrectOptionTakeTest(final String strStatus, final String type) {
    // Both conditions must match, so rows with a NULL answerStatus are never returned whatever
    // strStatus is.
    final String _sql = "SELECT * FROM StartQuiz WHERE answerStatus= ? AND quizType= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding null here makes answerStatus = NULL false for every row, so the list comes back
    // empty even for unanswered rows.
    if (strStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strStatus);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfQuizQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestion");
      final int _cursorIndexOfQuizOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionA");
      final int _cursorIndexOfQuizOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionB");
      final int _cursorIndexOfQuizOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionC");
      final int _cursorIndexOfQuizOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionD");
      final int _cursorIndexOfQuizCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCorrectOption");
      final int _cursorIndexOfQuizCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCategory");
      final int _cursorIndexOfQuizSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizSubcategory");
      final int _cursorIndexOfQuizUserSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizUserSelectedOption");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answerStatus");
      final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
      // Presizing uses the matched count. A call matching 3 of 20 rows allocates room for 3
      // entries.
      final List<StartQuiz> _result = new ArrayList<StartQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StartQuiz _item;
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizQuestion;
        if (_cursor.isNull(_cursorIndexOfQuizQuestion)) {
          _tmpQuizQuestion = null;
        } else {
          _tmpQuizQuestion = _cursor.getString(_cursorIndexOfQuizQuestion);
        }
        final String _tmpQuizOptionA;
        if (_cursor.isNull(_cursorIndexOfQuizOptionA)) {
          _tmpQuizOptionA = null;
        } else {
          _tmpQuizOptionA = _cursor.getString(_cursorIndexOfQuizOptionA);
        }
        final String _tmpQuizOptionB;
        if (_cursor.isNull(_cursorIndexOfQuizOptionB)) {
          _tmpQuizOptionB = null;
        } else {
          _tmpQuizOptionB = _cursor.getString(_cursorIndexOfQuizOptionB);
        }
        final String _tmpQuizOptionC;
        if (_cursor.isNull(_cursorIndexOfQuizOptionC)) {
          _tmpQuizOptionC = null;
        } else {
          _tmpQuizOptionC = _cursor.getString(_cursorIndexOfQuizOptionC);
        }
        final String _tmpQuizOptionD;
        if (_cursor.isNull(_cursorIndexOfQuizOptionD)) {
          _tmpQuizOptionD = null;
        } else {
          _tmpQuizOptionD = _cursor.getString(_cursorIndexOfQuizOptionD);
        }
        final String _tmpQuizCorrectOption;
        if (_cursor.isNull(_cursorIndexOfQuizCorrectOption)) {
          _tmpQuizCorrectOption = null;
        } else {
          _tmpQuizCorrectOption = _cursor.getString(_cursorIndexOfQuizCorrectOption);
        }
        final String _tmpQuizCategory;
        if (_cursor.isNull(_cursorIndexOfQuizCategory)) {
          _tmpQuizCategory = null;
        } else {
          _tmpQuizCategory = _cursor.getString(_cursorIndexOfQuizCategory);
        }
        final String _tmpQuizSubcategory;
        if (_cursor.isNull(_cursorIndexOfQuizSubcategory)) {
          _tmpQuizSubcategory = null;
        } else {
          _tmpQuizSubcategory = _cursor.getString(_cursorIndexOfQuizSubcategory);
        }
        final String _tmpQuizUserSelectedOption;
        if (_cursor.isNull(_cursorIndexOfQuizUserSelectedOption)) {
          _tmpQuizUserSelectedOption = null;
        } else {
          _tmpQuizUserSelectedOption = _cursor.getString(_cursorIndexOfQuizUserSelectedOption);
        }
        final String _tmpAnswerStatus;
        if (_cursor.isNull(_cursorIndexOfAnswerStatus)) {
          _tmpAnswerStatus = null;
        } else {
          _tmpAnswerStatus = _cursor.getString(_cursorIndexOfAnswerStatus);
        }
        final String _tmpQuizType;
        if (_cursor.isNull(_cursorIndexOfQuizType)) {
          _tmpQuizType = null;
        } else {
          _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
        }
        _item = new StartQuiz(_tmpQuizId,_tmpQuizQuestion,_tmpQuizOptionA,_tmpQuizOptionB,_tmpQuizOptionC,_tmpQuizOptionD,_tmpQuizCorrectOption,_tmpQuizCategory,_tmpQuizSubcategory,_tmpQuizUserSelectedOption,_tmpAnswerStatus,_tmpQuizType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same filter as checkCorrectOptionTakeTest, answerStatus and quizType, under a
  // different name. Only the status value the caller passes decides whether skipped, correct or
  // other rows are returned.
  @Override
  public List<StartQuiz> getSkippedQuestions(final String strSkipped, final String type) {
    // Status is compared by exact text, so the value passed here must match exactly the text
    // skipQuestion or userSelectedOption stored.
    final String _sql = "SELECT * FROM StartQuiz WHERE answerStatus = ? AND quizType= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first parameter fills the status slot and the second fills the type slot, matching the
    // order of the placeholders.
    if (strSkipped == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strSkipped);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfQuizQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestion");
      final int _cursorIndexOfQuizOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionA");
      final int _cursorIndexOfQuizOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionB");
      final int _cursorIndexOfQuizOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionC");
      final int _cursorIndexOfQuizOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionD");
      final int _cursorIndexOfQuizCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCorrectOption");
      final int _cursorIndexOfQuizCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCategory");
      final int _cursorIndexOfQuizSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "quizSubcategory");
      final int _cursorIndexOfQuizUserSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizUserSelectedOption");
      final int _cursorIndexOfAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answerStatus");
      final int _cursorIndexOfQuizType = CursorUtil.getColumnIndexOrThrow(_cursor, "quizType");
      final List<StartQuiz> _result = new ArrayList<StartQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StartQuiz _item;
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizQuestion;
        if (_cursor.isNull(_cursorIndexOfQuizQuestion)) {
          _tmpQuizQuestion = null;
        } else {
          _tmpQuizQuestion = _cursor.getString(_cursorIndexOfQuizQuestion);
        }
        final String _tmpQuizOptionA;
        if (_cursor.isNull(_cursorIndexOfQuizOptionA)) {
          _tmpQuizOptionA = null;
        } else {
          _tmpQuizOptionA = _cursor.getString(_cursorIndexOfQuizOptionA);
        }
        final String _tmpQuizOptionB;
        if (_cursor.isNull(_cursorIndexOfQuizOptionB)) {
          _tmpQuizOptionB = null;
        } else {
          _tmpQuizOptionB = _cursor.getString(_cursorIndexOfQuizOptionB);
        }
        final String _tmpQuizOptionC;
        if (_cursor.isNull(_cursorIndexOfQuizOptionC)) {
          _tmpQuizOptionC = null;
        } else {
          _tmpQuizOptionC = _cursor.getString(_cursorIndexOfQuizOptionC);
        }
        final String _tmpQuizOptionD;
        if (_cursor.isNull(_cursorIndexOfQuizOptionD)) {
          _tmpQuizOptionD = null;
        } else {
          _tmpQuizOptionD = _cursor.getString(_cursorIndexOfQuizOptionD);
        }
        final String _tmpQuizCorrectOption;
        if (_cursor.isNull(_cursorIndexOfQuizCorrectOption)) {
          _tmpQuizCorrectOption = null;
        } else {
          _tmpQuizCorrectOption = _cursor.getString(_cursorIndexOfQuizCorrectOption);
        }
        final String _tmpQuizCategory;
        if (_cursor.isNull(_cursorIndexOfQuizCategory)) {
          _tmpQuizCategory = null;
        } else {
          _tmpQuizCategory = _cursor.getString(_cursorIndexOfQuizCategory);
        }
        final String _tmpQuizSubcategory;
        if (_cursor.isNull(_cursorIndexOfQuizSubcategory)) {
          _tmpQuizSubcategory = null;
        } else {
          _tmpQuizSubcategory = _cursor.getString(_cursorIndexOfQuizSubcategory);
        }
        final String _tmpQuizUserSelectedOption;
        if (_cursor.isNull(_cursorIndexOfQuizUserSelectedOption)) {
          _tmpQuizUserSelectedOption = null;
        } else {
          _tmpQuizUserSelectedOption = _cursor.getString(_cursorIndexOfQuizUserSelectedOption);
        }
        final String _tmpAnswerStatus;
        if (_cursor.isNull(_cursorIndexOfAnswerStatus)) {
          _tmpAnswerStatus = null;
        } else {
          _tmpAnswerStatus = _cursor.getString(_cursorIndexOfAnswerStatus);
        }
        final String _tmpQuizType;
        if (_cursor.isNull(_cursorIndexOfQuizType)) {
          _tmpQuizType = null;
        } else {
          _tmpQuizType = _cursor.getString(_cursorIndexOfQuizType);
        }
        _item = new StartQuiz(_tmpQuizId,_tmpQuizQuestion,_tmpQuizOptionA,_tmpQuizOptionB,_tmpQuizOptionC,_tmpQuizOptionD,_tmpQuizCorrectOption,_tmpQuizCategory,_tmpQuizSubcategory,_tmpQuizUserSelectedOption,_tmpAnswerStatus,_tmpQuizType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns bank questions for one category and subcategory in a fresh random order on each call.
  // Two calls with the same arguments can return the same rows in different orders.
  @Override
  public List<QuestionsRoom> getQuestionBySubcategory(final String category,
      final String subcategory) {
    // ORDER BY RANDOM() shuffles inside SQLite, so a caller that takes the first N items gets a
    // random sample of N.
    final String _sql = "SELECT * FROM QuestionsRoom WHERE questionCategory = ? AND questionSubcategory = ? ORDER BY RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category or subcategory matches nothing and gives an empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (subcategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subcategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDesc");
      final int _cursorIndexOfQuestionOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionA");
      final int _cursorIndexOfQuestionOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionB");
      final int _cursorIndexOfQuestionOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionC");
      final int _cursorIndexOfQuestionOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionD");
      final int _cursorIndexOfCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "correctOption");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfQuestionSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSubcategory");
      final int _cursorIndexOfQuizStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "quizStatus");
      // The list is presized to the number of matching questions, which is also the size of the
      // shuffled result.
      final List<QuestionsRoom> _result = new ArrayList<QuestionsRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRoom _item;
        final int _tmpQuestionId;
        // The question id is read as an int and passed first to the QuestionsRoom constructor, as
        // the argument order requires.
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpQuestionDesc;
        if (_cursor.isNull(_cursorIndexOfQuestionDesc)) {
          _tmpQuestionDesc = null;
        } else {
          _tmpQuestionDesc = _cursor.getString(_cursorIndexOfQuestionDesc);
        }
        final String _tmpQuestionOptionA;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionA)) {
          _tmpQuestionOptionA = null;
        } else {
          _tmpQuestionOptionA = _cursor.getString(_cursorIndexOfQuestionOptionA);
        }
        final String _tmpQuestionOptionB;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionB)) {
          _tmpQuestionOptionB = null;
        } else {
          _tmpQuestionOptionB = _cursor.getString(_cursorIndexOfQuestionOptionB);
        }
        final String _tmpQuestionOptionC;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionC)) {
          _tmpQuestionOptionC = null;
        } else {
          _tmpQuestionOptionC = _cursor.getString(_cursorIndexOfQuestionOptionC);
        }
        final String _tmpQuestionOptionD;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionD)) {
          _tmpQuestionOptionD = null;
        } else {
          _tmpQuestionOptionD = _cursor.getString(_cursorIndexOfQuestionOptionD);
        }
        final String _tmpCorrectOption;
        if (_cursor.isNull(_cursorIndexOfCorrectOption)) {
          _tmpCorrectOption = null;
        } else {
          _tmpCorrectOption = _cursor.getString(_cursorIndexOfCorrectOption);
        }
        final String _tmpQuestionCategory;
        if (_cursor.isNull(_cursorIndexOfQuestionCategory)) {
          _tmpQuestionCategory = null;
        } else {
          _tmpQuestionCategory = _cursor.getString(_cursorIndexOfQuestionCategory);
        }
        final String _tmpQuestionSubcategory;
        if (_cursor.isNull(_cursorIndexOfQuestionSubcategory)) {
          _tmpQuestionSubcategory = null;
        } else {
          _tmpQuestionSubcategory = _cursor.getString(_cursorIndexOfQuestionSubcategory);
        }
        final String _tmpQuizStatus;
        if (_cursor.isNull(_cursorIndexOfQuizStatus)) {
          _tmpQuizStatus = null;
        } else {
          _tmpQuizStatus = _cursor.getString(_cursorIndexOfQuizStatus);
        }
        // The ten constructor arguments must follow the column order used in the bank table's
        // INSERT above.
        _item = new QuestionsRoom(_tmpQuestionId,_tmpQuestionDesc,_tmpQuestionOptionA,_tmpQuestionOptionB,_tmpQuestionOptionC,_tmpQuestionOptionD,_tmpCorrectOption,_tmpQuestionCategory,_tmpQuestionSubcategory,_tmpQuizStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the whole question bank in random order with no filter. The list holds every row, so
  // its size grows with the table.
  @Override
  public List<QuestionsRoom> getAllQuestion() {
    final String _sql = "SELECT * FROM QuestionsRoom ORDER BY RANDOM()";
    // Zero argument slots are reserved because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDesc");
      final int _cursorIndexOfQuestionOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionA");
      final int _cursorIndexOfQuestionOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionB");
      final int _cursorIndexOfQuestionOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionC");
      final int _cursorIndexOfQuestionOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionD");
      final int _cursorIndexOfCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "correctOption");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfQuestionSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSubcategory");
      final int _cursorIndexOfQuizStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "quizStatus");
      final List<QuestionsRoom> _result = new ArrayList<QuestionsRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRoom _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpQuestionDesc;
        if (_cursor.isNull(_cursorIndexOfQuestionDesc)) {
          _tmpQuestionDesc = null;
        } else {
          _tmpQuestionDesc = _cursor.getString(_cursorIndexOfQuestionDesc);
        }
        final String _tmpQuestionOptionA;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionA)) {
          _tmpQuestionOptionA = null;
        } else {
          _tmpQuestionOptionA = _cursor.getString(_cursorIndexOfQuestionOptionA);
        }
        final String _tmpQuestionOptionB;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionB)) {
          _tmpQuestionOptionB = null;
        } else {
          _tmpQuestionOptionB = _cursor.getString(_cursorIndexOfQuestionOptionB);
        }
        final String _tmpQuestionOptionC;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionC)) {
          _tmpQuestionOptionC = null;
        } else {
          _tmpQuestionOptionC = _cursor.getString(_cursorIndexOfQuestionOptionC);
        }
        final String _tmpQuestionOptionD;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionD)) {
          _tmpQuestionOptionD = null;
        } else {
          _tmpQuestionOptionD = _cursor.getString(_cursorIndexOfQuestionOptionD);
        }
        final String _tmpCorrectOption;
        if (_cursor.isNull(_cursorIndexOfCorrectOption)) {
          _tmpCorrectOption = null;
        } else {
          _tmpCorrectOption = _cursor.getString(_cursorIndexOfCorrectOption);
        }
        final String _tmpQuestionCategory;
        if (_cursor.isNull(_cursorIndexOfQuestionCategory)) {
          _tmpQuestionCategory = null;
        } else {
          _tmpQuestionCategory = _cursor.getString(_cursorIndexOfQuestionCategory);
        }
        final String _tmpQuestionSubcategory;
        if (_cursor.isNull(_cursorIndexOfQuestionSubcategory)) {
          _tmpQuestionSubcategory = null;
        } else {
          _tmpQuestionSubcategory = _cursor.getString(_cursorIndexOfQuestionSubcategory);
        }
        final String _tmpQuizStatus;
        if (_cursor.isNull(_cursorIndexOfQuizStatus)) {
          _tmpQuizStatus = null;
        } else {
          _tmpQuizStatus = _cursor.getString(_cursorIndexOfQuizStatus);
        }
        _item = new QuestionsRoom(_tmpQuestionId,_tmpQuestionDesc,_tmpQuestionOptionA,_tmpQuestionOptionB,_tmpQuestionOptionC,_tmpQuestionOptionD,_tmpCorrectOption,_tmpQuestionCategory,_tmpQuestionSubcategory,_tmpQuizStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the bank questions of one category, from every subcategory, shuffled on each call.
  @Override
  public List<QuestionsRoom> getQuestionByCategory(final String category) {
    // Only questionCategory is filtered here. Compare getQuestionBySubcategory, which also narrows
    // by subcategory.
    final String _sql = "SELECT * FROM QuestionsRoom WHERE questionCategory = ? ORDER BY RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, which matches no rows, so the result is empty.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDesc");
      final int _cursorIndexOfQuestionOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionA");
      final int _cursorIndexOfQuestionOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionB");
      final int _cursorIndexOfQuestionOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionC");
      final int _cursorIndexOfQuestionOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "questionOptionD");
      final int _cursorIndexOfCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "correctOption");
      final int _cursorIndexOfQuestionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCategory");
      final int _cursorIndexOfQuestionSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSubcategory");
      final int _cursorIndexOfQuizStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "quizStatus");
      final List<QuestionsRoom> _result = new ArrayList<QuestionsRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRoom _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpQuestionDesc;
        if (_cursor.isNull(_cursorIndexOfQuestionDesc)) {
          _tmpQuestionDesc = null;
        } else {
          _tmpQuestionDesc = _cursor.getString(_cursorIndexOfQuestionDesc);
        }
        final String _tmpQuestionOptionA;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionA)) {
          _tmpQuestionOptionA = null;
        } else {
          _tmpQuestionOptionA = _cursor.getString(_cursorIndexOfQuestionOptionA);
        }
        final String _tmpQuestionOptionB;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionB)) {
          _tmpQuestionOptionB = null;
        } else {
          _tmpQuestionOptionB = _cursor.getString(_cursorIndexOfQuestionOptionB);
        }
        final String _tmpQuestionOptionC;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionC)) {
          _tmpQuestionOptionC = null;
        } else {
          _tmpQuestionOptionC = _cursor.getString(_cursorIndexOfQuestionOptionC);
        }
        final String _tmpQuestionOptionD;
        if (_cursor.isNull(_cursorIndexOfQuestionOptionD)) {
          _tmpQuestionOptionD = null;
        } else {
          _tmpQuestionOptionD = _cursor.getString(_cursorIndexOfQuestionOptionD);
        }
        final String _tmpCorrectOption;
        if (_cursor.isNull(_cursorIndexOfCorrectOption)) {
          _tmpCorrectOption = null;
        } else {
          _tmpCorrectOption = _cursor.getString(_cursorIndexOfCorrectOption);
        }
        final String _tmpQuestionCategory;
        if (_cursor.isNull(_cursorIndexOfQuestionCategory)) {
          _tmpQuestionCategory = null;
        } else {
          _tmpQuestionCategory = _cursor.getString(_cursorIndexOfQuestionCategory);
        }
        final String _tmpQuestionSubcategory;
        if (_cursor.isNull(_cursorIndexOfQuestionSubcategory)) {
          _tmpQuestionSubcategory = null;
        } else {
          _tmpQuestionSubcategory = _cursor.getString(_cursorIndexOfQuestionSubcategory);
        }
        final String _tmpQuizStatus;
        if (_cursor.isNull(_cursorIndexOfQuizStatus)) {
          _tmpQuizStatus = null;
        } else {
          _tmpQuizStatus = _cursor.getString(_cursorIndexOfQuizStatus);
        }
        _item = new QuestionsRoom(_tmpQuestionId,_tmpQuestionDesc,_tmpQuestionOptionA,_tmpQuestionOptionB,_tmpQuestionOptionC,_tmpQuestionOptionD,_tmpCorrectOption,_tmpQuestionCategory,_tmpQuestionSubcategory,_tmpQuizStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether any favourite row has exactly this word. The return type is a nullable
  // Boolean, so callers that unbox it must allow for null.
  @Override
  public Boolean is_dictionary_exist(final String word) {
    // EXISTS gives a single row holding 1 if any row matches and 0 otherwise, so one cursor row is
    // read. "cell" with one stored row gives 1, which becomes TRUE.
    final String _sql = "SELECT EXISTS(SELECT * FROM DictionaryFav WHERE dictionaryWord= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word makes the inner condition false for every row, so the result is FALSE, not null.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // moveToFirst moves to the single result row. The else branch maps an empty cursor to null.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // Any non-zero integer is taken as true, and only 0 is false. So 1 gives TRUE and 0 gives
        // FALSE.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every favourite word in the order SQLite returns them, since there is no ORDER BY. An
  // empty table gives an empty list.
  @Override
  public List<DictionaryFav> getDictionary() {
    final String _sql = "SELECT * FROM DictionaryFav ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only two columns are looked up, and both must exist or the call throws before any rows are
      // read.
      final int _cursorIndexOfDictionaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictionaryId");
      final int _cursorIndexOfDictionaryWord = CursorUtil.getColumnIndexOrThrow(_cursor, "dictionaryWord");
      final List<DictionaryFav> _result = new ArrayList<DictionaryFav>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DictionaryFav _item;
        final int _tmpDictionaryId;
        // The id read here is the key that was generated when the word was added with id 0.
        _tmpDictionaryId = _cursor.getInt(_cursorIndexOfDictionaryId);
        final String _tmpDictionaryWord;
        if (_cursor.isNull(_cursorIndexOfDictionaryWord)) {
          _tmpDictionaryWord = null;
        } else {
          _tmpDictionaryWord = _cursor.getString(_cursorIndexOfDictionaryWord);
        }
        _item = new DictionaryFav(_tmpDictionaryId,_tmpDictionaryWord);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Checks whether a download row already exists for a server-side id, matched exactly as text.
  // Like the dictionary check, it returns a nullable Boolean built from EXISTS.
  @Override
  public Boolean is_exist(final String serverID) {
    // The inner SELECT compares bookServerId, not bookId, so the local numeric key plays no part
    // in this check.
    final String _sql = "SELECT EXISTS(SELECT * FROM DownloadModelClass WHERE bookServerId= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverID matches nothing, so the answer is FALSE.
    if (serverID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // The EXISTS value 1 maps to TRUE and 0 to FALSE. Only a NULL cell or a missing row would
        // give null.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same existence test as is_exist, but keyed on the chapter id column, so book-level and
  // chapter-level downloads can be checked separately.
  @Override
  public Boolean is_exist_byChap(final String chapId) {
    // Matches on chapId exactly as text. A row saved with a null chapId can never make this return
    // TRUE.
    final String _sql = "SELECT EXISTS(SELECT * FROM DownloadModelClass WHERE chapId= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chapId gives FALSE, because comparing with NULL matches no row.
    if (chapId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every download row, thumbnails included, in a single list. Each blob is copied into
  // its entity, so large thumbnails add to the memory this call uses.
  @Override
  public List<DownloadModelClass> allDownloadedBooks() {
    // There is no filter and no ORDER BY, so the order of the rows is whatever SQLite returns.
    final String _sql = "SELECT * FROM DownloadModelClass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfBookAuther = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuther");
      final int _cursorIndexOfBookChap = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChap");
      final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
      final int _cursorIndexOfChapName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapName");
      final int _cursorIndexOfBookServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookServerId");
      final int _cursorIndexOfBookUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUri");
      // The thumbnail column is looked up like the text columns, but it is later read with getBlob
      // instead of getString.
      final int _cursorIndexOfBookThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bookThumb");
      final List<DownloadModelClass> _result = new ArrayList<DownloadModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModelClass _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpBookAuther;
        if (_cursor.isNull(_cursorIndexOfBookAuther)) {
          _tmpBookAuther = null;
        } else {
          _tmpBookAuther = _cursor.getString(_cursorIndexOfBookAuther);
        }
        final String _tmpBookChap;
        if (_cursor.isNull(_cursorIndexOfBookChap)) {
          _tmpBookChap = null;
        } else {
          _tmpBookChap = _cursor.getString(_cursorIndexOfBookChap);
        }
        final String _tmpChapId;
        if (_cursor.isNull(_cursorIndexOfChapId)) {
          _tmpChapId = null;
        } else {
          _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
        }
        final String _tmpChapName;
        if (_cursor.isNull(_cursorIndexOfChapName)) {
          _tmpChapName = null;
        } else {
          _tmpChapName = _cursor.getString(_cursorIndexOfChapName);
        }
        final String _tmpBookServerId;
        if (_cursor.isNull(_cursorIndexOfBookServerId)) {
          _tmpBookServerId = null;
        } else {
          _tmpBookServerId = _cursor.getString(_cursorIndexOfBookServerId);
        }
        final String _tmpBookUri;
        if (_cursor.isNull(_cursorIndexOfBookUri)) {
          _tmpBookUri = null;
        } else {
          _tmpBookUri = _cursor.getString(_cursorIndexOfBookUri);
        }
        // A NULL thumbnail becomes a null byte array, matching the NULL that downloadBook binds
        // when getBookThumb returns null.
        final byte[] _tmpBookThumb;
        if (_cursor.isNull(_cursorIndexOfBookThumb)) {
          _tmpBookThumb = null;
        } else {
          _tmpBookThumb = _cursor.getBlob(_cursorIndexOfBookThumb);
        }
        // The eleven constructor arguments follow the same column order as the downloadBook
        // INSERT, with the thumbnail last.
        _item = new DownloadModelClass(_tmpBookId,_tmpBookName,_tmpBookType,_tmpBookDesc,_tmpBookAuther,_tmpBookChap,_tmpChapId,_tmpChapName,_tmpBookServerId,_tmpBookUri,_tmpBookThumb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all download rows that share a server book id. Because inserts do not enforce
  // uniqueness on that column, the list can hold more than one row, for example one per saved
  // chapter.
  @Override
  public List<DownloadModelClass> fetchBookById(final String serverID) {
    // Filters on bookServerId, the same column is_exist tests, so is_exist returns TRUE exactly
    // when this list is non-empty.
    final String _sql = "SELECT * FROM DownloadModelClass WHERE bookServerId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverID gives an empty list.
    if (serverID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfBookAuther = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuther");
      final int _cursorIndexOfBookChap = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChap");
      final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
      final int _cursorIndexOfChapName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapName");
      final int _cursorIndexOfBookServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookServerId");
      final int _cursorIndexOfBookUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUri");
      final int _cursorIndexOfBookThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bookThumb");
      final List<DownloadModelClass> _result = new ArrayList<DownloadModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModelClass _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpBookAuther;
        if (_cursor.isNull(_cursorIndexOfBookAuther)) {
          _tmpBookAuther = null;
        } else {
          _tmpBookAuther = _cursor.getString(_cursorIndexOfBookAuther);
        }
        final String _tmpBookChap;
        if (_cursor.isNull(_cursorIndexOfBookChap)) {
          _tmpBookChap = null;
        } else {
          _tmpBookChap = _cursor.getString(_cursorIndexOfBookChap);
        }
        final String _tmpChapId;
        if (_cursor.isNull(_cursorIndexOfChapId)) {
          _tmpChapId = null;
        } else {
          _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
        }
        final String _tmpChapName;
        if (_cursor.isNull(_cursorIndexOfChapName)) {
          _tmpChapName = null;
        } else {
          _tmpChapName = _cursor.getString(_cursorIndexOfChapName);
        }
        final String _tmpBookServerId;
        if (_cursor.isNull(_cursorIndexOfBookServerId)) {
          _tmpBookServerId = null;
        } else {
          _tmpBookServerId = _cursor.getString(_cursorIndexOfBookServerId);
        }
        final String _tmpBookUri;
        if (_cursor.isNull(_cursorIndexOfBookUri)) {
          _tmpBookUri = null;
        } else {
          _tmpBookUri = _cursor.getString(_cursorIndexOfBookUri);
        }
        final byte[] _tmpBookThumb;
        if (_cursor.isNull(_cursorIndexOfBookThumb)) {
          _tmpBookThumb = null;
        } else {
          _tmpBookThumb = _cursor.getBlob(_cursorIndexOfBookThumb);
        }
        _item = new DownloadModelClass(_tmpBookId,_tmpBookName,_tmpBookType,_tmpBookDesc,_tmpBookAuther,_tmpBookChap,_tmpChapId,_tmpChapName,_tmpBookServerId,_tmpBookUri,_tmpBookThumb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the download rows whose chapId equals the argument. Despite the parameter name, the
  // value is compared with chapId and not with bookServerId.
  @Override
  public List<DownloadModelClass> fetchChapterById(final String serverID) {
    // This uses the same column as is_exist_byChap, so that method returns TRUE exactly when this
    // list is non-empty.
    final String _sql = "SELECT * FROM DownloadModelClass WHERE chapId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing null yields an empty list, because chapId = NULL matches no row.
    if (serverID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfBookAuther = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuther");
      final int _cursorIndexOfBookChap = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChap");
      final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
      final int _cursorIndexOfChapName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapName");
      final int _cursorIndexOfBookServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookServerId");
      final int _cursorIndexOfBookUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUri");
      final int _cursorIndexOfBookThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bookThumb");
      final List<DownloadModelClass> _result = new ArrayList<DownloadModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModelClass _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpBookAuther;
        if (_cursor.isNull(_cursorIndexOfBookAuther)) {
          _tmpBookAuther = null;
        } else {
          _tmpBookAuther = _cursor.getString(_cursorIndexOfBookAuther);
        }
        final String _tmpBookChap;
        if (_cursor.isNull(_cursorIndexOfBookChap)) {
          _tmpBookChap = null;
        } else {
          _tmpBookChap = _cursor.getString(_cursorIndexOfBookChap);
        }
        final String _tmpChapId;
        if (_cursor.isNull(_cursorIndexOfChapId)) {
          _tmpChapId = null;
        } else {
          _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
        }
        final String _tmpChapName;
        if (_cursor.isNull(_cursorIndexOfChapName)) {
          _tmpChapName = null;
        } else {
          _tmpChapName = _cursor.getString(_cursorIndexOfChapName);
        }
        final String _tmpBookServerId;
        if (_cursor.isNull(_cursorIndexOfBookServerId)) {
          _tmpBookServerId = null;
        } else {
          _tmpBookServerId = _cursor.getString(_cursorIndexOfBookServerId);
        }
        final String _tmpBookUri;
        if (_cursor.isNull(_cursorIndexOfBookUri)) {
          _tmpBookUri = null;
        } else {
          _tmpBookUri = _cursor.getString(_cursorIndexOfBookUri);
        }
        final byte[] _tmpBookThumb;
        if (_cursor.isNull(_cursorIndexOfBookThumb)) {
          _tmpBookThumb = null;
        } else {
          _tmpBookThumb = _cursor.getBlob(_cursorIndexOfBookThumb);
        }
        _item = new DownloadModelClass(_tmpBookId,_tmpBookName,_tmpBookType,_tmpBookDesc,_tmpBookAuther,_tmpBookChap,_tmpChapId,_tmpChapName,_tmpBookServerId,_tmpBookUri,_tmpBookThumb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters. An empty list is returned because every column
  // maps directly to a string, an int or a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
