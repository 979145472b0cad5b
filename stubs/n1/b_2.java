package n1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Stands for androidx.room.util.DBUtil under the name the first commit's generated Room code uses;
 * a(db, query, maybeCopy) is query(db, query, maybeCopy, null). Forwards to the real utility.
 */
public final class b_2 {
    private b_2() {
    }

    public static Cursor a(RoomDatabase db, l1.m_2 query, boolean maybeCopy) {
        return DBUtil.query(db, query.query, maybeCopy, null);
    }
}
