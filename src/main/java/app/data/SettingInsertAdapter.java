package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.co.sytario.nosrat.data.models.profile.SettingItem;

public final class SettingInsertAdapter extends EntityInsertionAdapter {
    public SettingInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // INSERT OR REPLACE: a setting that clashes on a key overwrites the earlier row, so the last
      // write wins.
      final String _query = "INSERT OR REPLACE INTO `settings` (`key`,`value`) VALUES (?,?)";
      return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object o) {
      final SettingItem entity = (SettingItem) o;
      // key is bound as a number. value may be NULL.
      stmt.bindLong(1, entity.getKey());
      if (entity.getValue() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, entity.getValue());
      }
    }
}
