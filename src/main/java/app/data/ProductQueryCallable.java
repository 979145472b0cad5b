/*
 * Reads at most one Product from a products query: if the cursor has a first row, every column is
 * copied into a new Product; otherwise the result is null. ProductDaoImpl2.get hands it to Room's
 * invalidation tracker, so the LiveData emits again whenever products changes. Columns are found
 * by name once per call, and the cursor is closed in finally whether mapping succeeds or throws.
 */
package app.data;

import android.database.Cursor;

import ir.co.sytario.nosrat.data.models.Product;
import ir.co.sytario.nosrat.data.models.ProductType;

import java.util.concurrent.Callable;

public final class ProductQueryCallable implements Callable<Product> {
    public final ProductDaoImpl2 dao;
    public final l1.m_2 query;

    public ProductQueryCallable(ProductDaoImpl2 dao, l1.m_2 query) {
      this.dao = dao;
      this.query = query;
    }

    @Override
    public Product call() throws Exception {
      final Cursor _cursor = n1.b_2.a(dao.__db, query, false);
      try {
        final int _cursorIndexOfId = n1.a_2.b(_cursor, "id");
        final int _cursorIndexOfGroupId = n1.a_2.b(_cursor, "groupId");
        final int _cursorIndexOfTitle = n1.a_2.b(_cursor, "title");
        final int _cursorIndexOfCategoryTitle = n1.a_2.b(_cursor, "categoryTitle");
        final int _cursorIndexOfType = n1.a_2.b(_cursor, "type");
        final int _cursorIndexOfPrice = n1.a_2.b(_cursor, "price");
        final int _cursorIndexOfPosition = n1.a_2.b(_cursor, "position");
        final int _cursorIndexOfLessonCount = n1.a_2.b(_cursor, "lessonCount");
        final int _cursorIndexOfCoverAddress = n1.a_2.b(_cursor, "coverAddress");
        final int _cursorIndexOfPurchaseKey = n1.a_2.b(_cursor, "purchaseKey");
        final int _cursorIndexOfHasAccess = n1.a_2.b(_cursor, "hasAccess");
        final Product _result;
        // Any rows after the first are ignored.
        if(_cursor.moveToFirst()) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          // groupId is an Integer so that a NULL column stays null instead of being read with
          // getInt.
          final Integer _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpCategoryTitle;
          if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
            _tmpCategoryTitle = null;
          } else {
            _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
          }
          final ProductType _tmpType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          // type is an ordinal; the insert adapter maps a null type to Audio, so rows written
          // through it are never NULL here. A value past the last constant throws
          // ArrayIndexOutOfBoundsException.
          _tmpType = ProductType.values()[_tmp];
          final String _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          }
          final double _tmpPosition;
          // position is read as a double and is not checked for NULL.
          _tmpPosition = _cursor.getDouble(_cursorIndexOfPosition);
          final int _tmpLessonCount;
          _tmpLessonCount = _cursor.getInt(_cursorIndexOfLessonCount);
          final String _tmpCoverAddress;
          if (_cursor.isNull(_cursorIndexOfCoverAddress)) {
            _tmpCoverAddress = null;
          } else {
            _tmpCoverAddress = _cursor.getString(_cursorIndexOfCoverAddress);
          }
          final String _tmpPurchaseKey;
          if (_cursor.isNull(_cursorIndexOfPurchaseKey)) {
            _tmpPurchaseKey = null;
          } else {
            _tmpPurchaseKey = _cursor.getString(_cursorIndexOfPurchaseKey);
          }
          final boolean _tmpHasAccess;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasAccess);
          // Any nonzero hasAccess reads as true; the insert adapter writes only 1 or 0.
          _tmpHasAccess = _tmp_1 != 0;
          _result = new Product(_tmpId,_tmpGroupId,_tmpTitle,_tmpCategoryTitle,_tmpType,_tmpPrice,_tmpPosition,_tmpLessonCount,_tmpCoverAddress,_tmpPurchaseKey,_tmpHasAccess);
        } else {
          // With no matching row the result is null, and the LiveData emits that null as its
          // value.
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    public void finalize() {
      // Left to finalization because each change to products reruns call() with the same query.
      query.g();
    }
}
