package q1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands for androidx.sqlite.db.SupportSQLiteOpenHelper under the name the first commit's generated
 * Room code uses; forwards each call to the real open helper.
 */
public final class e_2 {
    public final SupportSQLiteOpenHelper helper;

    public e_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** getWritableDatabase(). */
    public d_2 n0() {
        return new d_2(helper.getWritableDatabase());
    }
}
