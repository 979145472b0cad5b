/*
 * Turns each row of the my_products query into a MyProduct and returns them as a list.
 * ProductDaoImpl2.getMyProducts passes it to Room's invalidation tracker, which reruns call() when
 * my_products changes. Columns are found by name, nullable strings stay null on SQL NULL, and type
 * is read back as an enum ordinal. The cursor is closed in finally, even if mapping a row throws.
 */
package app.data;

import android.database.Cursor;

import ir.co.sytario.nosrat.data.models.MyProduct;
import ir.co.sytario.nosrat.data.models.ProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MyProductListCallable implements Callable<List<MyProduct>> {
    public final ProductDaoImpl2 dao;
    public final l1.m_2 query;

    public MyProductListCallable(ProductDaoImpl2 dao, l1.m_2 query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    public List<MyProduct> call() throws Exception {
      final Cursor _cursor = n1.b_2.a(dao.__db, query, false);
      try {
        final int _cursorIndexOfId = n1.a_2.b(_cursor, "id");
        final int _cursorIndexOfTitle = n1.a_2.b(_cursor, "title");
        final int _cursorIndexOfType = n1.a_2.b(_cursor, "type");
        final int _cursorIndexOfPrice = n1.a_2.b(_cursor, "price");
        final int _cursorIndexOfLessonCount = n1.a_2.b(_cursor, "lessonCount");
        final int _cursorIndexOfCoverAddress = n1.a_2.b(_cursor, "coverAddress");
        // With no rows the loop is skipped and an empty list is returned.
        final List<MyProduct> _result = new ArrayList<MyProduct>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MyProduct _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final ProductType _tmpType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          // This reverses the ordinal written by the insert adapter, so reordering ProductType's
          // constants changes what stored rows mean; an out-of-range value throws
          // ArrayIndexOutOfBoundsException.
          _tmpType = ProductType.values()[_tmp];
          final String _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          }
          final int _tmpLessonCount;
          _tmpLessonCount = _cursor.getInt(_cursorIndexOfLessonCount);
          final String _tmpCoverAddress;
          if (_cursor.isNull(_cursorIndexOfCoverAddress)) {
            _tmpCoverAddress = null;
          } else {
            _tmpCoverAddress = _cursor.getString(_cursorIndexOfCoverAddress);
          }
          _item = new MyProduct(_tmpId,_tmpTitle,_tmpType,_tmpPrice,_tmpLessonCount,_tmpCoverAddress);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    public void finalize() {
      // Deferred to finalization because the LiveData may run call() many times on the same query.
      query.g();
    }
}
