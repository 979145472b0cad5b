/*
 * Reads every row of a lessons query into a list of ProductLesson, in cursor order.
 * ProductDaoImpl2 hands it to Room's invalidation tracker, so call() runs again each time the
 * lessons table changes. Column positions are looked up by name once per call, then each row is
 * copied field by field, with SQL NULL kept as null for the string fields. The cursor is closed in
 * finally, and the query's g() is left to finalize so that repeated calls can reuse the query.
 */
package app.data;

import android.database.Cursor;

import ir.co.sytario.nosrat.data.models.ProductLesson;
import ir.co.sytario.nosrat.data.models.ProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LessonListCallable implements Callable<List<ProductLesson>> {
    public final ProductDaoImpl2 dao;
    public final l1.m_2 query;

    public LessonListCallable(ProductDaoImpl2 dao, l1.m_2 query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    public List<ProductLesson> call() throws Exception {
      final Cursor _cursor = n1.b_2.a(dao.__db, query, false);
      try {
        final int _cursorIndexOfId = n1.a_2.b(_cursor, "id");
        final int _cursorIndexOfTitle = n1.a_2.b(_cursor, "title");
        final int _cursorIndexOfProductId = n1.a_2.b(_cursor, "productId");
        final int _cursorIndexOfEncryptedFileAddress = n1.a_2.b(_cursor, "encryptedFileAddress");
        final int _cursorIndexOfDuration = n1.a_2.b(_cursor, "duration");
        final int _cursorIndexOfIsFree = n1.a_2.b(_cursor, "isFree");
        final int _cursorIndexOfNumber = n1.a_2.b(_cursor, "number");
        final int _cursorIndexOfIsComplete = n1.a_2.b(_cursor, "isComplete");
        final int _cursorIndexOfType = n1.a_2.b(_cursor, "type");
        // The list is sized to the row count; with no rows the loop is skipped and an empty list,
        // not null, is returned.
        final List<ProductLesson> _result = new ArrayList<ProductLesson>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductLesson _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmpProductId;
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
          final String _tmpEncryptedFileAddress;
          if (_cursor.isNull(_cursorIndexOfEncryptedFileAddress)) {
            _tmpEncryptedFileAddress = null;
          } else {
            _tmpEncryptedFileAddress = _cursor.getString(_cursorIndexOfEncryptedFileAddress);
          }
          final String _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
          }
          final boolean _tmpIsFree;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
          // Booleans are stored as integers and any nonzero value reads as true, so both 1 and 2
          // give true.
          _tmpIsFree = _tmp != 0;
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          final boolean _tmpIsComplete;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_1 != 0;
          // type is not a constructor argument, so it is set after the object is built.
          _item = new ProductLesson(_tmpId,_tmpTitle,_tmpProductId,_tmpEncryptedFileAddress,_tmpDuration,_tmpIsFree,_tmpNumber,_tmpIsComplete);
          final ProductType _tmpType;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
          // type holds the enum ordinal: 0 gives ProductType.values()[0], and a stored value past
          // the last constant throws ArrayIndexOutOfBoundsException, failing the whole call.
          _tmpType = ProductType.values()[_tmp_2];
          _item.setType(_tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    public void finalize() {
      // Runs only when the garbage collector finalizes this callable, not after each call(),
      // because every rerun uses the same query.
      query.g();
    }
}
