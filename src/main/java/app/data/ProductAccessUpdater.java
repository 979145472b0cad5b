/*
 * Holds the SQL that sets hasAccess on the product with a given id; the first placeholder takes
 * the value and the second the id.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class ProductAccessUpdater extends l1.o_2 {
  public ProductAccessUpdater(RoomDatabase database) {
    super(database);
  }

  @Override
  public String c() {
    final String query = "UPDATE products SET hasAccess = ? WHERE id = ?";
    return query;
  }
}
