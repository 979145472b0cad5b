package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Can only set isComplete to 1. The single placeholder takes the lesson id.
 */
public final class LessonCompleteStatement extends SharedSQLiteStatement {
  public LessonCompleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE lessons SET isComplete = 1 WHERE id = ?";
    return query;
  }
}
