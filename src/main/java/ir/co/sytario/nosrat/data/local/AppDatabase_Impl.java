package ir.co.sytario.nosrat.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import app.data.ApiTokenDao;
import app.data.ApiTokenDaoImpl;
import app.data.OrderDao;
import app.data.OrderDaoImpl;
import app.data.ProductDao;
import app.data.ProductDaoImpl;
import app.data.ProductDao2;
import app.data.ProductDaoImpl2;
import app.data.ProductGroupDao;
import app.data.ProductGroupDaoImpl;
import app.data.SettingDao;
import app.data.SettingDaoImpl;
import app.data.TileDao;
import app.data.TileDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field is volatile because the getters below read it outside the lock. Without it, a
    // thread could see a reference to a partly built DAO.
    public volatile ApiTokenDaoImpl _apiTokenDao;

    public volatile TileDaoImpl _tileDao;

    public volatile SettingDaoImpl _SettingDao;

    public volatile ProductDaoImpl2 _ProductDao2;

    public volatile ProductGroupDaoImpl _productGroupDao;

    public volatile ProductDaoImpl _productDao;

    public volatile OrderDaoImpl _orderDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The statements in the first delegate method create every table, and the second compares
        // the opened file against expected descriptions. The two must describe the same schema,
        // column for column.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Every table uses IF NOT EXISTS, so running these statements on a file that
                // already holds the tables leaves their rows alone. A column without NOT NULL here
                // must be paired with false in its matching description below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `api_token` (`userId` INTEGER NOT NULL, `token_token` TEXT NOT NULL, `token_expireDate` INTEGER NOT NULL, `token_refreshToken` TEXT NOT NULL, `profile_fullName` TEXT, `profile_phoneNumber` TEXT NOT NULL, `profile_totalMoney` INTEGER NOT NULL, `profile_avatarAddress` TEXT, `version_title` TEXT, `version_description` TEXT, `version_isForce` INTEGER, `version_number` INTEGER, `version_url` TEXT, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tiles` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `large` INTEGER NOT NULL, `imageAddress` TEXT NOT NULL, `position` REAL NOT NULL, `url_type` INTEGER NOT NULL, `url_path` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`key` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `groupId` INTEGER, `title` TEXT NOT NULL, `categoryTitle` TEXT NOT NULL, `type` INTEGER NOT NULL, `price` TEXT NOT NULL, `position` REAL NOT NULL, `lessonCount` INTEGER NOT NULL, `coverAddress` TEXT, `purchaseKey` TEXT, `hasAccess` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_group` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Product group titles must be unique. Inserting a second group with an existing
                // title fails in the database unless the insert states a conflict strategy. The
                // product_group description below repeats this index by name.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_group_title` ON `product_group` (`title`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `title` TEXT, `productId` INTEGER NOT NULL, `encryptedFileAddress` TEXT, `duration` TEXT, `isFree` INTEGER NOT NULL, `number` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `my_products` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `price` TEXT NOT NULL, `lessonCount` INTEGER NOT NULL, `coverAddress` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `createDate` TEXT NOT NULL, `amount` TEXT NOT NULL, `imageAddress` TEXT NOT NULL, `title` TEXT, `productId` INTEGER NOT NULL, `paymentType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Any change to a table above needs the value stored in this row and the expected
                // descriptions below changed together.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25874b371e9467e122d2e3d0ae090f65')");
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each map is sized to its table's column count: 13 here, matching the 13 columns
                // created for api_token. In each entry the first argument is 1 only for the
                // PRIMARY KEY column, and the last is true exactly where the column is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsApiToken = new HashMap<String, TableInfo.Column>(13);
                _columnsApiToken.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("token_token", new TableInfo.Column("token_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("token_expireDate", new TableInfo.Column("token_expireDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("token_refreshToken", new TableInfo.Column("token_refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("profile_fullName", new TableInfo.Column("profile_fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("profile_phoneNumber", new TableInfo.Column("profile_phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("profile_totalMoney", new TableInfo.Column("profile_totalMoney", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("profile_avatarAddress", new TableInfo.Column("profile_avatarAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("version_title", new TableInfo.Column("version_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("version_description", new TableInfo.Column("version_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("version_isForce", new TableInfo.Column("version_isForce", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("version_number", new TableInfo.Column("version_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiToken.put("version_url", new TableInfo.Column("version_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysApiToken = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesApiToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApiToken = new TableInfo("api_token", _columnsApiToken, _foreignKeysApiToken, _indicesApiToken);
                final TableInfo _existingApiToken = TableInfo.read(db, "api_token");
                // The first table that differs ends the check with false and a message holding
                // both descriptions. Tables after it are not examined.
                if (! _infoApiToken.equals(_existingApiToken)) {
                  return validationResult("api_token(ir.co.sytario.nosrat.data.models.profile.ApiToken).\n"
                          + " Expected:\n" + _infoApiToken + "\n"
                          + " Found:\n" + _existingApiToken, false);
                }
                final HashMap<String, TableInfo.Column> _columnsTiles = new HashMap<String, TableInfo.Column>(7);
                _columnsTiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTiles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTiles.put("large", new TableInfo.Column("large", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTiles.put("imageAddress", new TableInfo.Column("imageAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTiles.put("position", new TableInfo.Column("position", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTiles.put("url_type", new TableInfo.Column("url_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTiles.put("url_path", new TableInfo.Column("url_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysTiles = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTiles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTiles = new TableInfo("tiles", _columnsTiles, _foreignKeysTiles, _indicesTiles);
                final TableInfo _existingTiles = TableInfo.read(db, "tiles");
                if (! _infoTiles.equals(_existingTiles)) {
                  return validationResult("tiles(ir.co.sytario.nosrat.data.models.Tile).\n"
                          + " Expected:\n" + _infoTiles + "\n"
                          + " Found:\n" + _existingTiles, false);
                }
                final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(2);
                // key is the INTEGER primary key, so at most one value is stored per key.
                _columnsSettings.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettings.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysSettings = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
                final TableInfo _existingSettings = TableInfo.read(db, "settings");
                if (! _infoSettings.equals(_existingSettings)) {
                  return validationResult("settings(ir.co.sytario.nosrat.data.models.profile.SettingItem).\n"
                          + " Expected:\n" + _infoSettings + "\n"
                          + " Found:\n" + _existingSettings, false);
                }
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(11);
                _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // groupId is nullable and no foreign key is declared, so a product need not point
                // at any product_group row.
                _columnsProducts.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("position", new TableInfo.Column("position", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("lessonCount", new TableInfo.Column("lessonCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("coverAddress", new TableInfo.Column("coverAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("purchaseKey", new TableInfo.Column("purchaseKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("hasAccess", new TableInfo.Column("hasAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysProducts = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final TableInfo _existingProducts = TableInfo.read(db, "products");
                if (! _infoProducts.equals(_existingProducts)) {
                  return validationResult("products(ir.co.sytario.nosrat.data.models.Product).\n"
                          + " Expected:\n" + _infoProducts + "\n"
                          + " Found:\n" + _existingProducts, false);
                }
                final HashMap<String, TableInfo.Column> _columnsProductGroup = new HashMap<String, TableInfo.Column>(2);
                _columnsProductGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductGroup.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysProductGroup = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesProductGroup = new HashSet<TableInfo.Index>(1);
                // Name, uniqueness, column and ASC order must equal the index made by the CREATE
                // UNIQUE INDEX statement, or product_group fails the check.
                _indicesProductGroup.add(new TableInfo.Index("index_product_group_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
                final TableInfo _infoProductGroup = new TableInfo("product_group", _columnsProductGroup, _foreignKeysProductGroup, _indicesProductGroup);
                final TableInfo _existingProductGroup = TableInfo.read(db, "product_group");
                if (! _infoProductGroup.equals(_existingProductGroup)) {
                  return validationResult("product_group(ir.co.sytario.nosrat.data.models.ProductsGroup).\n"
                          + " Expected:\n" + _infoProductGroup + "\n"
                          + " Found:\n" + _existingProductGroup, false);
                }
                final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(9);
                _columnsLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("encryptedFileAddress", new TableInfo.Column("encryptedFileAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLessons.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysLessons = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
                final TableInfo _existingLessons = TableInfo.read(db, "lessons");
                if (! _infoLessons.equals(_existingLessons)) {
                  return validationResult("lessons(ir.co.sytario.nosrat.data.models.ProductLesson).\n"
                          + " Expected:\n" + _infoLessons + "\n"
                          + " Found:\n" + _existingLessons, false);
                }
                final HashMap<String, TableInfo.Column> _columnsMyProducts = new HashMap<String, TableInfo.Column>(6);
                _columnsMyProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyProducts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyProducts.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyProducts.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyProducts.put("lessonCount", new TableInfo.Column("lessonCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyProducts.put("coverAddress", new TableInfo.Column("coverAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysMyProducts = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesMyProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyProducts = new TableInfo("my_products", _columnsMyProducts, _foreignKeysMyProducts, _indicesMyProducts);
                final TableInfo _existingMyProducts = TableInfo.read(db, "my_products");
                if (! _infoMyProducts.equals(_existingMyProducts)) {
                  return validationResult("my_products(ir.co.sytario.nosrat.data.models.MyProduct).\n"
                          + " Expected:\n" + _infoMyProducts + "\n"
                          + " Found:\n" + _existingMyProducts, false);
                }
                final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(7);
                _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("imageAddress", new TableInfo.Column("imageAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysOrders = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
                final TableInfo _existingOrders = TableInfo.read(db, "orders");
                if (! _infoOrders.equals(_existingOrders)) {
                  return validationResult("orders(ir.co.sytario.nosrat.data.models.Order).\n"
                          + " Expected:\n" + _infoOrders + "\n"
                          + " Found:\n" + _existingOrders, false);
                }
                // Reached only when all eight tables matched their expected descriptions.
                return validationResult(null, true);
              }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : new String[] {"api_token", "tiles", "settings", "products", "product_group", "lessons", "my_products", "orders"}) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
            }, "25874b371e9467e122d2e3d0ae090f65");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Takes the message first and the verdict second; RoomOpenHelper.ValidationResult takes them the
    // other way round.
    static RoomOpenHelper.ValidationResult validationResult(String expectedFoundMsg, boolean isValid) {
        return new RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The schema has no shadow tables and no views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the created tables. A table left off this list gets no change
        // notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_token","tiles","settings","products","product_group","lessons","my_products","orders");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // No table declares foreign keys, so the order of these deletes does not matter.
            _db.execSQL("DELETE FROM `api_token`");
            _db.execSQL("DELETE FROM `tiles`");
            _db.execSQL("DELETE FROM `settings`");
            _db.execSQL("DELETE FROM `products`");
            _db.execSQL("DELETE FROM `product_group`");
            _db.execSQL("DELETE FROM `lessons`");
            _db.execSQL("DELETE FROM `my_products`");
            _db.execSQL("DELETE FROM `orders`");
            super.setTransactionSuccessful();
        } finally {
            // This cleanup runs even when a delete throws, so the transaction is always closed
            // before the checkpoint and VACUUM.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // SQLite rejects VACUUM inside an open transaction, so it runs only after the
                // transaction above is closed and only when this check allows.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ApiTokenDao.class, Collections.emptyList());
        _typeConvertersMap.put(TileDao.class, Collections.emptyList());
        _typeConvertersMap.put(SettingDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductDao2.class, Collections.emptyList());
        _typeConvertersMap.put(ProductGroupDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
        _typeConvertersMap.put(OrderDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so this set is always empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so this list is always empty whatever specs are passed
        // in.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final OrderDao getOrderDao() {
        // This is double-checked locking. The unlocked read serves later calls without
        // synchronizing. The second null check inside the lock makes concurrent first calls create
        // only one OrderDaoImpl per database.
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized(this) {
                if(_orderDao == null) {
                    _orderDao = new OrderDaoImpl(this);
                }
                return _orderDao;
            }
        }
    }

    @Override
    public final ProductGroupDao getFavoriteDao() {
        // Same double-checked locking as getOrderDao: one ProductGroupDaoImpl per database.
        if (_productGroupDao != null) {
            return _productGroupDao;
        } else {
            synchronized(this) {
                if(_productGroupDao == null) {
                    _productGroupDao = new ProductGroupDaoImpl(this);
                }
                return _productGroupDao;
            }
        }
    }

    @Override
    public final ProductDao getProductDao() {
        // Same double-checked locking as getOrderDao: one ProductDaoImpl per database.
        if (_productDao != null) {
            return _productDao;
        } else {
            synchronized(this) {
                if(_productDao == null) {
                    _productDao = new ProductDaoImpl(this);
                }
                return _productDao;
            }
        }
    }

    @Override
    public final ProductDao2 getLessonDao() {
        // Same double-checked locking as getOrderDao: one ProductDaoImpl2 per database.
        if (_ProductDao2 != null) {
            return _ProductDao2;
        } else {
            synchronized(this) {
                if(_ProductDao2 == null) {
                    _ProductDao2 = new ProductDaoImpl2(this);
                }
                return _ProductDao2;
            }
        }
    }

    @Override
    public final SettingDao getPurchaseDao() {
        // Same double-checked locking as getOrderDao: one SettingDaoImpl per database.
        if (_SettingDao != null) {
            return _SettingDao;
        } else {
            synchronized(this) {
                if(_SettingDao == null) {
                    _SettingDao = new SettingDaoImpl(this);
                }
                return _SettingDao;
            }
        }
    }

    @Override
    public final TileDao getTileDao() {
        // Same double-checked locking as getOrderDao: one TileDaoImpl per database.
        if (_tileDao != null) {
            return _tileDao;
        } else {
            synchronized(this) {
                if(_tileDao == null) {
                    _tileDao = new TileDaoImpl(this);
                }
                return _tileDao;
            }
        }
    }

    @Override
    public final ApiTokenDao getCategoryDao() {
        // Same double-checked locking as getOrderDao: one ApiTokenDaoImpl per database.
        if (_apiTokenDao != null) {
            return _apiTokenDao;
        } else {
            synchronized(this) {
                if(_apiTokenDao == null) {
                    _apiTokenDao = new ApiTokenDaoImpl(this);
                }
                return _apiTokenDao;
            }
        }
    }
}
