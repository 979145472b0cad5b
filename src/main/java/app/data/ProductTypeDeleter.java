/*
 * Holds the SQL that removes every product whose stored type ordinal equals the single
 * placeholder.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class ProductTypeDeleter extends l1.o_2 {
  public ProductTypeDeleter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String c() {
    final String query = "DELETE FROM products WHERE type = ?";
    return query;
  }
}
