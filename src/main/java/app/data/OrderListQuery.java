/*
 * Computes the value of the LiveData from OrderDaoImpl.getAll. Each call runs the held query on
 * the owner's database, maps every cursor row to an Order, and returns them as a list. The
 * RoomSQLiteQuery lives as long as this object, because Room may call it again after each change,
 * and it is released in finalize.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ir.co.sytario.nosrat.data.models.Order;
import ir.co.sytario.nosrat.data.models.PaymentType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OrderListQuery implements Callable {

    @Override
    public void finalize() {
        // Returns the query to Room's pool once this callable is collected; until then the
        // LiveData can re-run it.
        statement.release();
    }

    @Override
    public Object call() {
        final Cursor _cursor = DBUtil.query(owner.database, statement,
            false);
        try {
            // Columns are looked up by name once before the loop; a missing column throws instead
            // of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfImageAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAddress");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
            // The list is presized to the row count.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCreateDate;
                // Nullable text columns become null fields rather than strings.
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmpCreateDate = null;
                } else {
                    _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final String _tmpImageAddress;
                if (_cursor.isNull(_cursorIndexOfImageAddress)) {
                    _tmpImageAddress = null;
                } else {
                    _tmpImageAddress = _cursor.getString(_cursorIndexOfImageAddress);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpProductId;
                _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
                final PaymentType _tmpPaymentType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPaymentType);
                // Turns the stored ordinal back into the enum; a value outside 0 to
                // values().length - 1 throws ArrayIndexOutOfBoundsException.
                _tmpPaymentType = PaymentType.values()[_tmp];
                final Order _item;
                _item = new Order(_tmpId,_tmpCreateDate,_tmpAmount,_tmpImageAddress,_tmpTitle,_tmpProductId,_tmpPaymentType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when mapping a row throws.
            _cursor.close();
        }
    }

    public OrderListQuery(final OrderDaoImpl owner, RoomSQLiteQuery mStmt) {
        this.owner = owner;
        statement = mStmt;
    }
    public final OrderDaoImpl owner;
    public final RoomSQLiteQuery statement;
}
