/*
 * Maps a SettingItem to the two placeholders of an INSERT OR REPLACE on settings, so writing a key
 * that already exists replaces its value.
 */
package app.data;

import androidx.room.RoomDatabase;

import ir.co.sytario.nosrat.data.models.profile.SettingItem;

public final class SettingInsertAdapter extends l1.d_2 {
    public SettingInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String c() {
      final String _query = "INSERT OR REPLACE INTO `settings` (`key`,`value`) VALUES (?,?)";
      return _query;
    }

    @Override
    public void e(q1.h_2 stmt, Object o) {
      final SettingItem entity = (SettingItem) o;
      stmt.a0(1, entity.getKey());
      // A null value goes to D with just position 2; the int key needs no null check.
      if (entity.getValue() == null) {
        stmt.D(2);
      } else {
        stmt.p(2, entity.getValue());
      }
    }
}
