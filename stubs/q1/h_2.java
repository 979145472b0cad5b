package q1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands for androidx.sqlite.db.SupportSQLiteStatement under the name the first commit's generated
 * Room code uses; forwards each call to the real statement.
 */
public final class h_2 {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong(index, value). */
    public void a0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull(index). */
    public void D(int index) {
        statement.bindNull(index);
    }

    /** bindString(index, value). */
    public void p(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindDouble(index, value): the value comes first here, the index second. */
    public void w(double value, int index) {
        statement.bindDouble(index, value);
    }

    /** executeUpdateDelete(). */
    public int x() {
        return statement.executeUpdateDelete();
    }
}
