/*
 * Holds the SQL that removes every row from settings; SettingDaoImpl.deleteAll runs it inside a
 * transaction.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class SettingDeleteStatement extends l1.o_2 {
    public SettingDeleteStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    public String c() {
      final String _query = "DELETE FROM settings";
      return _query;
    }
}
