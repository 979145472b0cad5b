/*
 * Defines a reusable statement that deletes every row of api_token, which Room compiles once and
 * shares between uses.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class Delete extends SharedSQLiteStatement {
    public Delete(RoomDatabase __db) {
        super(__db);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM api_token";
    }
}
