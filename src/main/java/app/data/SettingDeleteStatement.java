package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SettingDeleteStatement extends SharedSQLiteStatement {
    public SettingDeleteStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // No WHERE clause, so running it removes every settings row.
      final String _query = "DELETE FROM settings";
      return _query;
    }
}
