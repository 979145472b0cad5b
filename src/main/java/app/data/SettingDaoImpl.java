/*
 * Provides data access for the settings table: insert writes a list through SettingInsertAdapter,
 * and deleteAll runs SettingDeleteStatement. getAll returns LiveData that SettingListCallable
 * refills whenever settings changes. Both writes run inside a transaction and are passed with
 * their Continuation to e1_2.c.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import b6.e1_2;

import ir.co.sytario.nosrat.data.models.profile.SettingItem;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDaoImpl implements SettingDao {
  public final RoomDatabase database;

  public final SettingInsertAdapter insertAdapter;

  public final SettingDeleteStatement deleteStatement;

  public SettingDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SettingInsertAdapter(database);
    this.deleteStatement = new SettingDeleteStatement(database);
  }

  // Each key that is already present is replaced, and a failure on any row rolls back the whole
  // list.
  @Override
  public Object insert(final List<SettingItem> settings,
      final Continuation<? super Unit> continuation) {
    return e1_2.c(database, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.g(settings);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return e1_2.c(database, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The statement is obtained before the transaction begins. d(stmt) runs in the outer
        // finally, after endTransaction, whether or not x() throws.
        final q1.h_2 stmt = deleteStatement.a();
        try {
          database.beginTransaction();
          try {
            stmt.x();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.d(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<SettingItem>> getAll() {
    // The query has no placeholders; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM settings";
    final l1.m_2 _statement = l1.m_2.e(0, _sql);
    return database.getInvalidationTracker().createLiveData(new String[]{"settings"}, false, new SettingListCallable(this, _statement));
  }
}
