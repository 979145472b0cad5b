package q1;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands for androidx.sqlite.db.SupportSQLiteDatabase under the name the first commit's generated
 * Room code uses; forwards each call to the real database.
 */
public class d_2 {
    public final SupportSQLiteDatabase database;

    public d_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** execSQL(sql). */
    public void o(String sql) {
        database.execSQL(sql);
    }

    /** query(sql). */
    public Cursor q0(String sql) {
        return database.query(sql);
    }

    /** inTransaction(). */
    public boolean K() {
        return database.inTransaction();
    }
}
