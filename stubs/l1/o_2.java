package l1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stands for androidx.room.SharedSQLiteStatement under the name the first commit's generated Room
 * code uses: c() is createQuery(), a() is acquire(), d(stmt) is release(stmt). Forwards to the real
 * statement holder.
 */
public abstract class o_2 extends SharedSQLiteStatement {
    public o_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final q1.h_2 a() {
        return new q1.h_2(acquire());
    }

    // Hands back the very statement acquire() gave, which is what release() checks for.
    public final void d(q1.h_2 stmt) {
        release(stmt.statement);
    }
}
