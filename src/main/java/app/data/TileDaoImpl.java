package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import ir.co.sytario.nosrat.data.models.Tile;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TileDaoImpl implements TileDao {
  public final RoomDatabase database;

  public final TileInsertAdapter insertAdapter;

  public final TileDeleteStatement deleteStatement;

  public TileDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new TileInsertAdapter(database);
    this.deleteStatement = new TileDeleteStatement(database);
  }

  @Override
  public Object insert(final List<Tile> tiles, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(tiles);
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
        // The statement is returned through d() in the outer finally, even if the delete throws.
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
  public LiveData<List<Tile>> getAll() {
    // Sorted by position ascending. Rows with equal positions come back in no fixed order.
    final String _sql = "SELECT * FROM tiles order by position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"tiles"}, false, new TileLoader(this, _statement));
  }
}
