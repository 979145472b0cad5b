/*
 * Reads and writes Room's orders table. insertAll and deleteAll wrap their work in a Callable that
 * opens a transaction, and hand it to CoroutinesRoom.execute, which resumes the caller's
 * continuation when the work finishes. getAll returns LiveData that Room recomputes through
 * OrderListQuery whenever the orders table changes. The constructor builds the insert adapter and
 * the shared delete statement that these methods reuse.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import common.ProductTypeConverter;

import ir.co.sytario.nosrat.data.models.Order;
import ir.co.sytario.nosrat.data.models.PaymentType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OrderDaoImpl implements OrderDao {

    public final RoomDatabase database;
    /**
     * Uses INSERT OR REPLACE, so an order whose id already exists overwrites that row.
     */
    public final EntityInsertionAdapter<Order> insertAdapter;
    public final OrderDeleteStatement deleteAdapter;

    @Override
    public Object insertAll(List<Order> orders,
        Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The whole list goes in one transaction: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls every row back.
                database.beginTransaction();
                try {
                    insertAdapter.insert(orders);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // The second argument marks the work as transactional for Room; the returned Object is the
        // suspend-call result passed back to the Kotlin caller.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The shared statement is acquired per call and released in the outer finally, so it goes
        // back to the pool even when the delete throws.
        final SharedSQLiteStatement _stmtRelease = deleteAdapter;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                final SupportSQLiteStatement _stmt = _stmtRelease.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    _stmtRelease.release(_stmt);
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public LiveData<List<Order>> getAll() {
        final String _sql = "SELECT * FROM orders";
        // The query has no placeholders, so it takes zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs OrderListQuery on each invalidation of the orders table; false means the
        // query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {
            "orders"
        }, false, new OrderListQuery(this, _statement));
    }

    public OrderDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Order>(__db) {
            @Override

            public String createQuery() {
                return "INSERT OR REPLACE INTO `orders` (`id`,`createDate`,`amount`,`imageAddress`,`title`,`productId`,`paymentType`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override

            public void bind(final SupportSQLiteStatement statement, final Order entity) {
                // Bind positions 1 to 7 follow the column list in createQuery.
                statement.bindLong(1, entity.getId());
                // Null strings are bound as SQL NULL rather than passed to bindString.
                if (entity.getCreateDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCreateDate());
                }
                if (entity.getAmount() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAmount());
                }
                if (entity.getImageAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImageAddress());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                statement.bindLong(6, entity.getProductId());
                final PaymentType paymentType = entity.getPaymentType();
                // Stored as the enum ordinal and read back by index in OrderListQuery, so
                // reordering the PaymentType constants changes what stored rows mean. The payment
                // type must not be null here.
                statement.bindLong(7, paymentType.ordinal());
            }
        };
        this.deleteAdapter = new OrderDeleteStatement(__db);
    }

    public final ProductTypeConverter __productTypeConverter = new ProductTypeConverter();
}
