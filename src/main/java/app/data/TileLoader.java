/*
 * Maps every row of a tile query into a list of Tile objects, each carrying a UrlModel rebuilt
 * from the url_-prefixed columns. call reads the database held by TileDaoImpl and can be invoked
 * repeatedly with the same statement. finalize returns that statement to Room's pool once the
 * loader is collected. An empty result gives an empty list, never null.
 */
package app.data;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ir.co.sytario.nosrat.data.models.Tile;
import ir.co.sytario.nosrat.data.models.UrlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TileLoader implements Callable<List<Tile>> {
    public final TileDaoImpl dao;

    /**
     * Shared across calls, so it stays acquired for the loader's whole lifetime.
     */
    public final RoomSQLiteQuery statement;

    public TileLoader(TileDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Hands the pooled query back once this loader is collected.
    @Override
    public void finalize() {
        statement.release();
    }

    @Nullable
    @Override
    public List<Tile> call() {
        // Holds the url_path value and is reassigned on every row before use, so no value carries
        // over from one tile to the next.
        String _tmp_6;
        // The cursor is closed in the finally block, so it is freed even when a lookup or read
        // throws.
        Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Column lookups happen once before the loop, and a missing column throws before any
            // tile is built.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "large");
            int _cursorIndexOfImageAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAddress");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "url_type");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_path");
            // Sized to the row count so the list does not grow while it fills.
            List<Tile> _result = new ArrayList<Tile>(_cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row exactly once;
            // with no rows the list stays empty.
            while (_cursor.moveToNext()) {
                final Tile _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final boolean _tmpLarge;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLarge);
                // Any non-zero integer marks the tile as large.
                _tmpLarge = _tmp != 0;
                final String _tmpImageAddress;
                if (_cursor.isNull(_cursorIndexOfImageAddress)) {
                    _tmpImageAddress = null;
                } else {
                    _tmpImageAddress = _cursor.getString(_cursorIndexOfImageAddress);
                }
                final double _tmpPosition;
                _tmpPosition = _cursor.getDouble(_cursorIndexOfPosition);
                final UrlModel _tmpUrl;
                final int _tmpType;
                // url_type is read as an int without a null check, while url_path is allowed to be
                // null.
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfPath);
                }
                _tmpUrl = new UrlModel(_tmpType, _tmp_6);
                _item = new Tile(_tmpId, _tmpTitle, _tmpLarge, _tmpImageAddress, _tmpPosition, _tmpUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
