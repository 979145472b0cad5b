package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets one lesson's isComplete to 1. d() sits in the outer finally, so the statement is handed
 * back even when c(), x() or n() throws.
 */
public final class LessonCompleteCallable implements Callable<Unit> {
    public final ProductDaoImpl2 dao;
    public final int lessonId;

    public LessonCompleteCallable(ProductDaoImpl2 dao, int lessonId) {
      this.dao = dao;
      this.lessonId = lessonId;
    }

    @Override
    public Unit call() throws Exception {
      final SupportSQLiteStatement _stmt = dao.__preparedStmtOfLessonComplete.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, lessonId);
      try {
        dao.__db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          dao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          dao.__db.endTransaction();
        }
      } finally {
        dao.__preparedStmtOfLessonComplete.release(_stmt);
      }
    }
}
