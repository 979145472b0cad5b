/*
 * Runs the DAO's LessonCompleteStatement for one lesson id: call() gets a statement from it via
 * a(), puts lessonId at position 1, and runs x() in a transaction that is marked successful only
 * if x() returns normally.
 */
package app.data;

import java.util.concurrent.Callable;

public final class LessonCompleteCallable implements Callable<kotlin.Unit> {
    public final ProductDaoImpl2 dao;
    public final int lessonId;

    public LessonCompleteCallable(ProductDaoImpl2 dao, int lessonId) {
      this.dao = dao;
      this.lessonId = lessonId;
    }

    @Override
    public kotlin.Unit call() throws Exception {
      final q1.h_2 _stmt = dao.__preparedStmtOfLessonComplete.a();
      int _argIndex = 1;
      _stmt.a0(_argIndex, lessonId);
      try {
        dao.__db.beginTransaction();
        try {
          _stmt.x();
          dao.__db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          dao.__db.endTransaction();
        }
      } finally {
        // d(_stmt) runs last, after endTransaction, even when x() throws.
        dao.__preparedStmtOfLessonComplete.d(_stmt);
      }
    }
}
