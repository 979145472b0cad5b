/*
 * Holds the SQL that empties the tiles table; TileDaoImpl.deleteAll runs it inside a transaction.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class TileDeleteStatement extends l1.o_2 {
    public TileDeleteStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    public String c() {
      final String _query = "DELETE FROM tiles";
      return _query;
    }
}
