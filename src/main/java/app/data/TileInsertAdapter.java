package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.co.sytario.nosrat.data.models.Tile;
import ir.co.sytario.nosrat.data.models.UrlModel;

public final class TileInsertAdapter extends EntityInsertionAdapter {
    public TileInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // INSERT OR REPLACE: a tile that clashes on a key replaces the old row whole.
      final String _query = "INSERT OR REPLACE INTO `tiles` (`id`,`title`,`large`,`imageAddress`,`position`,`url_type`,`url_path`) VALUES (?,?,?,?,?,?,?)";
      return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object o) {
      final Tile entity = (Tile) o;
      stmt.bindLong(1, entity.getId());
      if (entity.getTitle() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, entity.getTitle());
      }
      final int _tmp = entity.getLarge() ? 1 : 0;
      stmt.bindLong(3, _tmp);
      if (entity.getImageAddress() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, entity.getImageAddress());
      }
      // Here the value comes first and the slot number 5 second, the reverse of the calls around
      // it.
      stmt.bindDouble(5, entity.getPosition());
      // Precondition: url must be non-null, or this line throws NullPointerException.
      final UrlModel _tmpUrl = entity.getUrl();
      // The url is split over two columns: its type goes to url_type (slot 6) and its path to
      // url_path (slot 7).
      stmt.bindLong(6, _tmpUrl.getType());
      if (_tmpUrl.getPath() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, _tmpUrl.getPath());
      }
    }
}
