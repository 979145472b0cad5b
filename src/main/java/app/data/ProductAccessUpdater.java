package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The placeholders bind in order: first the new hasAccess value, then the product id.
 */
public final class ProductAccessUpdater extends SharedSQLiteStatement {
  public ProductAccessUpdater(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE products SET hasAccess = ? WHERE id = ?";
    return query;
  }
}
