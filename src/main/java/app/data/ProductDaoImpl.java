/*
 * Loads a product group together with its products. get binds the group id into a product_group
 * query and returns LiveData that Room recomputes through ProductGroupWithProductsQuery when
 * either the products or the product_group table changes. That query collects group ids and calls
 * loadProductsByGroup. loadProductsByGroup runs one IN query over products and appends each row to
 * the list stored under its groupId in the given map, and the caller reads the filled lists
 * afterwards.
 */
package app.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import common.ProductTypeConverter;

import ir.co.sytario.nosrat.data.models.Product;
import ir.co.sytario.nosrat.data.models.ProductGroupWithProducts;
import ir.co.sytario.nosrat.data.models.ProductType;

import java.util.ArrayList;

public final class ProductDaoImpl implements ProductDao {

    public final RoomDatabase database;

    @Override
    public LiveData<ProductGroupWithProducts> get(final int productGroupId) {
        final String _sql = "SELECT * FROM product_group WHERE id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind positions start at 1.
        _statement.bindLong(_argIndex, productGroupId);
        // true asks Room to run the callable inside a transaction; listing products as well means
        // a product change also refreshes the group.
        return database.getInvalidationTracker().createLiveData(new String[] {
            "products","product_group"
        }, true, new ProductGroupWithProductsQuery(this, _statement));
    }

    /**
     * Mutates the lists in the map and returns nothing. Keys are group ids, and matching products
     * are appended; the lists are not cleared first, so passing the same lists twice adds each
     * product twice.
     */
    public void loadProductsByGroup(final LongSparseArray<ArrayList<Product>> _map) {
        // An empty map returns without a query, which would otherwise build an empty IN ().
        if (_map.size() == 0) {
            return;
        }
        // Split large key sets into batches of 999 to stay under SQLite's bind-argument limit.
        if (_map.size() > 999) {
            // The batch map holds the caller's list objects, so recursive calls fill the original
            // lists. For example, 2,500 keys run as batches of 999, 999 and 502.
            final LongSparseArray<ArrayList<Product>> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadProductsByGroup(_tmpInnerMap);
                    _tmpIndex = 0;
                    // Cleared after each full batch so the next 999 keys start fresh.
                    _tmpInnerMap.clear();
                }
            }
            // Flushes the last partial batch.
            if (_tmpIndex > 0) {
                loadProductsByGroup(_tmpInnerMap);
            }
            return;
        }
        // One placeholder per key: three keys give IN (?,?,?).
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`groupId`,`title`,`categoryTitle`,`type`,`price`,`position`,`lessonCount`,`coverAddress`,`purchaseKey`,`hasAccess` FROM `products` WHERE `groupId` IN (");
        final int _inputSize = _map.size();
        for (int i = 0; i < _inputSize; i++) {
            _stringBuilder.append("?");
            if (i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order, matching the placeholder count computed above.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // getColumnIndex gives -1 when the result has no groupId column; the method then
            // returns with the lists unfilled.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the order of the SELECT column list; changing that list
            // requires changing these.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGroupId = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfCategoryTitle = 3;
            final int _cursorIndexOfType = 4;
            final int _cursorIndexOfPrice = 5;
            final int _cursorIndexOfPosition = 6;
            final int _cursorIndexOfLessonCount = 7;
            final int _cursorIndexOfCoverAddress = 8;
            final int _cursorIndexOfPurchaseKey = 9;
            final int _cursorIndexOfHasAccess = 10;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                // Rows whose groupId is NULL or not a key of the map are skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    ArrayList<Product> _tmpRelation = _map.get(_tmpKey, null);
                    if (_tmpRelation != null) {
                        final Product _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        // type holds a ProductType ordinal; an out-of-range value throws
                        // ArrayIndexOutOfBoundsException.
                        _tmpType = ProductType.values()[_tmp];
                        final String _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                        }
                        final double _tmpPosition;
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
                        // hasAccess is stored as an integer; any nonzero value reads as true.
                        _tmpHasAccess = (_tmp_1 != 0);
                        _item_1 = new Product(_tmpId,_tmpGroupId,_tmpTitle,_tmpCategoryTitle,_tmpType,_tmpPrice,_tmpPosition,_tmpLessonCount,_tmpCoverAddress,_tmpPurchaseKey,_tmpHasAccess);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            _cursor.close();
        }
    }

    public ProductDaoImpl(final RoomDatabase __db) {
        this.database = __db;
    }

    public final ProductTypeConverter converter = new ProductTypeConverter();
}
