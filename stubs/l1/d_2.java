package l1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands for androidx.room.EntityInsertionAdapter under the name the first commit's generated Room
 * code uses: c() is createQuery(), e(stmt, entity) is bind(stmt, entity), f(entity) and g(entities)
 * are insert. Forwards to the real adapter.
 */
public abstract class d_2<T> extends EntityInsertionAdapter<T> {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(q1.h_2 stmt, Object entity);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        e(new q1.h_2(statement), entity);
    }

    public final void f(T entity) {
        insert(entity);
    }

    public final void g(Iterable<? extends T> entities) {
        insert(entities);
    }
}
