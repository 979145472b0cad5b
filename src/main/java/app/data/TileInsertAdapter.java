/*
 * Maps a Tile to the seven placeholders of an INSERT OR REPLACE on tiles, flattening its UrlModel
 * into the url_type and url_path columns.
 */
package app.data;

import androidx.room.RoomDatabase;

import ir.co.sytario.nosrat.data.models.Tile;
import ir.co.sytario.nosrat.data.models.UrlModel;

public final class TileInsertAdapter extends l1.d_2 {
    public TileInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String c() {
      final String _query = "INSERT OR REPLACE INTO `tiles` (`id`,`title`,`large`,`imageAddress`,`position`,`url_type`,`url_path`) VALUES (?,?,?,?,?,?,?)";
      return _query;
    }

    @Override
    public void e(q1.h_2 stmt, Object o) {
      final Tile entity = (Tile) o;
      stmt.a0(1, entity.getId());
      if (entity.getTitle() == null) {
        stmt.D(2);
      } else {
        stmt.p(2, entity.getTitle());
      }
      // large is stored as 1 or 0.
      final int _tmp = entity.getLarge() ? 1 : 0;
      stmt.a0(3, _tmp);
      if (entity.getImageAddress() == null) {
        stmt.D(4);
      } else {
        stmt.p(4, entity.getImageAddress());
      }
      // w receives position's value first and the column number 5 second.
      stmt.w(entity.getPosition(), 5);
      // url must be non-null: a null url throws NullPointerException at getType(), while path
      // alone may be null.
      final UrlModel _tmpUrl = entity.getUrl();
      stmt.a0(6, _tmpUrl.getType());
      if (_tmpUrl.getPath() == null) {
        stmt.D(7);
      } else {
        stmt.p(7, _tmpUrl.getPath());
      }
    }
}
