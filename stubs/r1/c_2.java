package r1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (a SupportSQLiteDatabase, here
 * q1.d_2), the type the first commit's RoomOpenHelper.Delegate methods take; forwards each call to
 * the real database through q1.d_2.
 */
public final class c_2 extends q1.d_2 {
    public c_2(SupportSQLiteDatabase database) {
        super(database);
    }
}
