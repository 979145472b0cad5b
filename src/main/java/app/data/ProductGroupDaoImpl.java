/*
 * Inserts one product group. insertGroup wraps ProductGroupInsertAdapter in a transaction inside a
 * Callable and runs it through CoroutinesRoom.execute, which resumes the caller's continuation.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import ir.co.sytario.nosrat.data.models.ProductsGroup;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProductGroupDaoImpl implements ProductGroupDao {

    public final RoomDatabase database;
    public final ProductGroupInsertAdapter insertAdapter;

    public ProductGroupDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ProductGroupInsertAdapter(__db);
        new ProductDeleteByTypeStatement(__db);
    }

    @Override
    public Object insertGroup(final ProductsGroup group,
        Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                database.beginTransaction();
                try {
                    // The adapter uses INSERT OR REPLACE, so a group with an existing id
                    // overwrites that row; if the insert throws, the transaction is rolled back.
                    insertAdapter.insert(group);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
