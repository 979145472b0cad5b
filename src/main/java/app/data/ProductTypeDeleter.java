package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The placeholder must be a type as stored, which is a ProductType ordinal, not its name.
 */
public final class ProductTypeDeleter extends SharedSQLiteStatement {
  public ProductTypeDeleter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM products WHERE type = ?";
    return query;
  }
}
