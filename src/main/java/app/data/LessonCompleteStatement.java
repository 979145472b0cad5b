/*
 * Holds the SQL that sets isComplete to 1 for the lesson whose id fills the single placeholder;
 * ProductDaoImpl2 keeps one instance in a field.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class LessonCompleteStatement extends l1.o_2 {
  public LessonCompleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String c() {
    final String query = "UPDATE lessons SET isComplete = 1 WHERE id = ?";
    return query;
  }
}
