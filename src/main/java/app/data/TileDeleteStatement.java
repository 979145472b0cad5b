package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TileDeleteStatement extends SharedSQLiteStatement {
    public TileDeleteStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // No WHERE clause, so running it removes every tile.
      final String _query = "DELETE FROM tiles";
      return _query;
    }
}
