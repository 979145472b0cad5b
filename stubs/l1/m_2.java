package l1;

import androidx.room.RoomSQLiteQuery;

/**
 * Stands for androidx.room.RoomSQLiteQuery under the name the first commit's generated Room code
 * uses. RoomSQLiteQuery is final, so this holds one: e(n, sql) is acquire(sql, n), a0 is bindLong,
 * g() is release(). Forwards to the real query.
 */
public final class m_2 {
    public final RoomSQLiteQuery query;

    private m_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static m_2 e(int argumentCount, String sql) {
        return new m_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void a0(int index, long value) {
        query.bindLong(index, value);
    }

    public void g() {
        query.release();
    }
}
