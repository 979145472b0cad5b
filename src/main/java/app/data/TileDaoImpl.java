/*
 * Provides data access for the tiles table in the same way as SettingDaoImpl. insert writes a list
 * through TileInsertAdapter in one transaction, and deleteAll runs TileDeleteStatement in another.
 * getAll returns LiveData that reruns when tiles changes. Each write is passed with its
 * Continuation to e1_2.c.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import b6.e1_2;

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
    return e1_2.c(database, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          // If any tile throws, for example one with a null url, nothing from the list is
          // committed.
          insertAdapter.g(tiles);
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
        // The nested finally blocks make d(stmt) run after endTransaction and even when x() fails.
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
  public LiveData<List<Tile>> getAll() {
    // Rows come back ordered by position, ascending.
    final String _sql = "SELECT * FROM tiles order by position";
    final l1.m_2 _statement = l1.m_2.e(0, _sql);
    // TileLoader receives the statement's query field rather than the statement itself, unlike the
    // other list readers.
    return database.getInvalidationTracker().createLiveData(new String[]{"tiles"}, false, new TileLoader(this, _statement.query));
  }
}
