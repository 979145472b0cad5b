/*
 * Computes the value of the LiveData from ProductDaoImpl.get. Within one transaction it reads the
 * matching product_group rows and gathers their ids as keys of a map with empty lists. It then has
 * the owner fill those lists from products and builds a ProductGroupWithProducts from the first
 * row. The held RoomSQLiteQuery is reused on each re-run and released in finalize.
 */
package app.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ir.co.sytario.nosrat.data.models.Product;
import ir.co.sytario.nosrat.data.models.ProductGroupWithProducts;
import ir.co.sytario.nosrat.data.models.ProductsGroup;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductGroupWithProductsQuery implements Callable {

    @Override
    public Object call() {
        final RoomDatabase database = owner.database;
        // One transaction covers both queries, so the group row and its products come from the
        // same database state; setTransactionSuccessful is reached only when nothing throws.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, statement, true);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                // Maps each group id to the list that loadProductsByGroup fills.
                final LongSparseArray<ArrayList<Product>> _collectionProducts = new LongSparseArray<>();
                while (_cursor.moveToNext()) {
                    final Long _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    }
                    // Rows with a null id get no entry, and a repeated id keeps its first list so
                    // its products load once.
                    if (_tmpKey != null) {
                        final long _key = _tmpKey;
                        // Compact pending removals, then add an empty list for each new key.
                        if (!_collectionProducts.containsKey(_key)) {
                            _collectionProducts.put(_tmpKey, new ArrayList<Product>());
                        }
                    }
                }
                // Rewinds the cursor after the key pass so the rows can be read again.
                _cursor.moveToPosition(-1);
                // Fills the lists in place; the same list objects are attached to the result
                // below.
                owner.loadProductsByGroup(_collectionProducts);
                final ProductGroupWithProducts _result;
                // Only the first row becomes the result; an empty cursor gives null.
                if (_cursor.moveToFirst()) {
                    final ProductsGroup _tmpGroup_1;
                    // The group is null only when both id and title are NULL.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpGroup_1 = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final ProductsGroup _result_1;
                        _result_1 = new ProductsGroup(_tmpId,_tmpTitle);
                        _tmpGroup_1 = _result_1;
                    }
                    final Long _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    }
                    ArrayList<Product> _tmpProductsCollection;
                    // A null id has no map entry, so it gets an empty list instead of a lookup.
                    if (_tmpKey_1 != null) {
                        _tmpProductsCollection = _collectionProducts.get(_tmpKey_1, null);
                    } else {
                        _tmpProductsCollection = new ArrayList<>();
                    }
                    _result = new ProductGroupWithProducts();
                    _result.setGroup(_tmpGroup_1);
                    _result.setProducts(_tmpProductsCollection);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            // Ends the transaction even on failure, rolling it back when it was not marked
            // successful.
            database.endTransaction();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool once this callable is collected.
        statement.release();
    }

    public ProductGroupWithProductsQuery(final ProductDaoImpl owner,
        RoomSQLiteQuery mStmt) {
        this.owner = owner;
        statement = mStmt;
    }

    public final ProductDaoImpl owner;
    public final RoomSQLiteQuery statement;
}
