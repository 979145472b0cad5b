/*
 * Reads every settings row into a list of SettingItem, keeping NULL values as null and closing the
 * cursor in finally. SettingDaoImpl.getAll gives it to Room's invalidation tracker, which reruns
 * call() when settings changes.
 */
package app.data;

import android.database.Cursor;

import ir.co.sytario.nosrat.data.models.profile.SettingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SettingListCallable implements Callable<List<SettingItem>> {
    public final SettingDaoImpl dao;
    public final l1.m_2 query;

    public SettingListCallable(SettingDaoImpl dao, l1.m_2 query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    public List<SettingItem> call() throws Exception {
      final Cursor _cursor = n1.b_2.a(dao.database, query, false);
      try {
        final int _cursorIndexOfKey = n1.a_2.b(_cursor, "key");
        final int _cursorIndexOfValue = n1.a_2.b(_cursor, "value");
        // The list is sized to the row count; no rows give an empty list.
        final List<SettingItem> _result = new ArrayList<SettingItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SettingItem _item;
          final int _tmpKey;
          // key is read as an int, matching the int written by SettingInsertAdapter.
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item = new SettingItem(_tmpKey,_tmpValue);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    public void finalize() {
      // Deferred to finalization because call() may rerun with this same query.
      query.g();
    }
}
