/*
 * Room shared statement that deletes the products rows whose type equals its single bound
 * argument.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductDeleteByTypeStatement extends SharedSQLiteStatement {
    @Override

    public String createQuery() {
        return "DELETE FROM products WHERE type = ?";
    }

    public ProductDeleteByTypeStatement(final RoomDatabase __db) {
        super(__db);
    }
}
