package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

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

  @Override
  public Object insert(final List<SettingItem> settings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // n() is reached only if g() returns for the whole list; a throw skips it but still runs
        // l().
        database.beginTransaction();
        try {
          insertAdapter.insert(settings);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement from a() goes back through d() in the outer finally, whatever the inner
        // block throws.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        try {
          database.beginTransaction();
          try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.release(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<SettingItem>> getAll() {
    final String _sql = "SELECT * FROM settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"settings"}, false, new SettingListCallable(this, _statement));
  }
}
