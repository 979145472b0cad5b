/*
 * Binds a ProductsGroup into an INSERT OR REPLACE on product_group, so a group whose id already
 * exists replaces that row.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.co.sytario.nosrat.data.models.ProductsGroup;

public final class ProductGroupInsertAdapter extends EntityInsertionAdapter<ProductsGroup> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `product_group` (`id`,`title`) VALUES (?,?)";
    }

    @Override

    public void bind(final SupportSQLiteStatement statement, final ProductsGroup entity) {
        // Positions 1 and 2 follow the column list in createQuery; a null title is stored as SQL
        // NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
    }

    public ProductGroupInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }
}
