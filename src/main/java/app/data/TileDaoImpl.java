package app.data;

import androidx.room.RoomDatabase;

import b6.e1_2;

import ir.co.sytario.nosrat.data.models.Tile;

import java.util.List;
import java.util.concurrent.Callable;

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
  public Object insert(final List<Tile> tiles, final ga.d_2<? super ea.m_2> continuation) {
    return e1_2.c(database, new Callable<ea.m_2>() {
      @Override
      public ea.m_2 call() throws Exception {
        database.c();
        try {
          insertAdapter.g(tiles);
          database.n();
          return ea.m_2.a;
        } finally {
          database.l();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final ga.d_2<? super ea.m_2> continuation) {
    return e1_2.c(database, new Callable<ea.m_2>() {
      @Override
      public ea.m_2 call() throws Exception {
        // The statement is returned through d() in the outer finally, even if the delete throws.
        final q1.h_2 stmt = deleteStatement.a();
        try {
          database.c();
          try {
            stmt.x();
            database.n();
            return ea.m_2.a;
          } finally {
            database.l();
          }
        } finally {
          deleteStatement.d(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public androidx.room.h_2 getAll() {
    // Sorted by position ascending. Rows with equal positions come back in no fixed order.
    final String _sql = "SELECT * FROM tiles order by position";
    final l1.m_2 _statement = l1.m_2.e(0, _sql);
    return database.e.b(new String[]{"tiles"}, false, new TileListCallable(this, _statement));
  }
}
