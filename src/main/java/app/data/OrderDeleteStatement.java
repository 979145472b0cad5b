/*
 * Room shared statement that deletes all rows of orders; OrderDaoImpl.deleteAll acquires and
 * releases it around each run.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OrderDeleteStatement extends SharedSQLiteStatement {
    @Override

    public String createQuery() {
        return "DELETE FROM orders";
    }

    public OrderDeleteStatement(final RoomDatabase __db) {
        super(__db);
    }
}
