/*
 * Backs the app's Room database. It builds the open helper whose delegate creates eight entity
 * tables on a fresh file, checks an existing file against the expected schema, and stores the
 * opened handle before invalidation tracking starts. It also hands out one lazily built DAO per
 * getter. Room calls createOpenHelper when the database is first needed, and the helper's
 * callbacks run as the file is opened. The eight table names appear in creation, validation,
 * dropping, clearing and the invalidation tracker, and all five must stay in step when a table is
 * added or renamed.
 */
package ir.co.sytario.nosrat.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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

import q1.d_2;

import r1.c_2;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field starts null and is set once by its getter while holding this object's lock;
    // volatile makes the finished instance visible to threads that read the field outside the
    // lock.
    public volatile ApiTokenDaoImpl _apiTokenDao;

    public volatile TileDaoImpl _tileDao;

    public volatile SettingDaoImpl _SettingDao;

    public volatile ProductDaoImpl2 _ProductDao2;

    public volatile ProductGroupDaoImpl _productGroupDao;

    public volatile ProductDaoImpl _productDao;

    public volatile OrderDaoImpl _orderDao;

    // Wraps the schema callbacks below in a RoomOpenHelper and passes it, with the context and
    // file name from Room's configuration, to the configured factory.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) gives schema version 1. The identity string passed after the delegate is the
        // same one written into room_master_table, so RoomOpenHelper does not accept a file whose
        // stored identity differs.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Passes the handle through c_2 to a(), which holds the creation statements.
                a(new c_2(db));
            }

            public final void a(c_2 db) {
                // No table declares a foreign key, so the order of the CREATE TABLE statements is
                // free; IF NOT EXISTS lets a statement run again on a table that is already there.
                db.o("CREATE TABLE IF NOT EXISTS `api_token` (`userId` INTEGER NOT NULL, `token_token` TEXT NOT NULL, `token_expireDate` INTEGER NOT NULL, `token_refreshToken` TEXT NOT NULL, `profile_fullName` TEXT, `profile_phoneNumber` TEXT NOT NULL, `profile_totalMoney` INTEGER NOT NULL, `profile_avatarAddress` TEXT, `version_title` TEXT, `version_description` TEXT, `version_isForce` INTEGER, `version_number` INTEGER, `version_url` TEXT, PRIMARY KEY(`userId`))");
                db.o("CREATE TABLE IF NOT EXISTS `tiles` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `large` INTEGER NOT NULL, `imageAddress` TEXT NOT NULL, `position` REAL NOT NULL, `url_type` INTEGER NOT NULL, `url_path` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `settings` (`key` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
                db.o("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `groupId` INTEGER, `title` TEXT NOT NULL, `categoryTitle` TEXT NOT NULL, `type` INTEGER NOT NULL, `price` TEXT NOT NULL, `position` REAL NOT NULL, `lessonCount` INTEGER NOT NULL, `coverAddress` TEXT, `purchaseKey` TEXT, `hasAccess` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `product_group` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The unique index names product_group, so it must come after that table's CREATE
                // statement.
                db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_group_title` ON `product_group` (`title`)");
                db.o("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `title` TEXT, `productId` INTEGER NOT NULL, `encryptedFileAddress` TEXT, `duration` TEXT, `isFree` INTEGER NOT NULL, `number` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `my_products` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `price` TEXT NOT NULL, `lessonCount` INTEGER NOT NULL, `coverAddress` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `createDate` TEXT NOT NULL, `amount` TEXT NOT NULL, `imageAddress` TEXT NOT NULL, `title` TEXT, `productId` INTEGER NOT NULL, `paymentType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table sits outside the entity list: the drop, clear, validation and
                // tracker code here never touch it.
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, even when creation runs more
                // than once.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25874b371e9467e122d2e3d0ae090f65')");
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Routes validation through c_2 to b(), the same way creation goes to a().
                return b(new c_2(db));
            }

            // Checks the eight tables in a fixed order and stops at the first mismatch. That
            // returns false with a message naming the table, its model class, and the expected and
            // found descriptions. Only when all eight compare equal does it return true with a
            // null message.
            public final RoomOpenHelper.ValidationResult b(c_2 db) {
                final HashMap<String, n1.c_2.a_2> _columnsApiToken = new HashMap<String, n1.c_2.a_2>(13);
                // The first argument is 1 only for the primary-key column, and the last flag is
                // true exactly where the CREATE statement says NOT NULL. For example, userId gets
                // 1 and true, while the nullable profile_fullName gets 0 and false.
                _columnsApiToken.put("userId", new n1.c_2.a_2(1, 1, "userId", "INTEGER", null, true));
                _columnsApiToken.put("token_token", new n1.c_2.a_2(0, 1, "token_token", "TEXT", null, true));
                _columnsApiToken.put("token_expireDate", new n1.c_2.a_2(0, 1, "token_expireDate", "INTEGER", null, true));
                _columnsApiToken.put("token_refreshToken", new n1.c_2.a_2(0, 1, "token_refreshToken", "TEXT", null, true));
                _columnsApiToken.put("profile_fullName", new n1.c_2.a_2(0, 1, "profile_fullName", "TEXT", null, false));
                _columnsApiToken.put("profile_phoneNumber", new n1.c_2.a_2(0, 1, "profile_phoneNumber", "TEXT", null, true));
                _columnsApiToken.put("profile_totalMoney", new n1.c_2.a_2(0, 1, "profile_totalMoney", "INTEGER", null, true));
                _columnsApiToken.put("profile_avatarAddress", new n1.c_2.a_2(0, 1, "profile_avatarAddress", "TEXT", null, false));
                _columnsApiToken.put("version_title", new n1.c_2.a_2(0, 1, "version_title", "TEXT", null, false));
                _columnsApiToken.put("version_description", new n1.c_2.a_2(0, 1, "version_description", "TEXT", null, false));
                _columnsApiToken.put("version_isForce", new n1.c_2.a_2(0, 1, "version_isForce", "INTEGER", null, false));
                _columnsApiToken.put("version_number", new n1.c_2.a_2(0, 1, "version_number", "INTEGER", null, false));
                _columnsApiToken.put("version_url", new n1.c_2.a_2(0, 1, "version_url", "TEXT", null, false));
                // Empty sets mean no foreign keys and no indices are expected for api_token.
                final HashSet _foreignKeysApiToken = new HashSet(0);
                final HashSet<n1.c_2.d_2> _indicesApiToken = new HashSet<n1.c_2.d_2>(0);
                final n1.c_2 _infoApiToken = new n1.c_2("api_token", _columnsApiToken, _foreignKeysApiToken, _indicesApiToken);
                // The expected description is built first and then compared with what n1.c_2.a
                // returns for the same table name.
                final n1.c_2 _existingApiToken = n1.c_2.a(db, "api_token");
                if (! _infoApiToken.equals(_existingApiToken)) {
                  // The message places both descriptions by their string forms, so the failing
                  // table's expected and found shapes appear side by side.
                  return validationResult("api_token(ir.co.sytario.nosrat.data.models.profile.ApiToken).\n"
                          + " Expected:\n" + _infoApiToken + "\n"
                          + " Found:\n" + _existingApiToken, false);
                }
                // Each type string must equal the one in the CREATE statement; for example,
                // position is REAL here and in products.
                final HashMap<String, n1.c_2.a_2> _columnsTiles = new HashMap<String, n1.c_2.a_2>(7);
                _columnsTiles.put("id", new n1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsTiles.put("title", new n1.c_2.a_2(0, 1, "title", "TEXT", null, true));
                _columnsTiles.put("large", new n1.c_2.a_2(0, 1, "large", "INTEGER", null, true));
                _columnsTiles.put("imageAddress", new n1.c_2.a_2(0, 1, "imageAddress", "TEXT", null, true));
                _columnsTiles.put("position", new n1.c_2.a_2(0, 1, "position", "REAL", null, true));
                _columnsTiles.put("url_type", new n1.c_2.a_2(0, 1, "url_type", "INTEGER", null, true));
                _columnsTiles.put("url_path", new n1.c_2.a_2(0, 1, "url_path", "TEXT", null, true));
                final HashSet _foreignKeysTiles = new HashSet(0);
                final HashSet<n1.c_2.d_2> _indicesTiles = new HashSet<n1.c_2.d_2>(0);
                final n1.c_2 _infoTiles = new n1.c_2("tiles", _columnsTiles, _foreignKeysTiles, _indicesTiles);
                final n1.c_2 _existingTiles = n1.c_2.a(db, "tiles");
                if (! _infoTiles.equals(_existingTiles)) {
                  return validationResult("tiles(ir.co.sytario.nosrat.data.models.Tile).\n"
                          + " Expected:\n" + _infoTiles + "\n"
                          + " Found:\n" + _existingTiles, false);
                }
                // key is the primary key, so it alone gets 1 as its first argument.
                final HashMap<String, n1.c_2.a_2> _columnsSettings = new HashMap<String, n1.c_2.a_2>(2);
                _columnsSettings.put("key", new n1.c_2.a_2(1, 1, "key", "INTEGER", null, true));
                _columnsSettings.put("value", new n1.c_2.a_2(0, 1, "value", "TEXT", null, true));
                final HashSet _foreignKeysSettings = new HashSet(0);
                final HashSet<n1.c_2.d_2> _indicesSettings = new HashSet<n1.c_2.d_2>(0);
                final n1.c_2 _infoSettings = new n1.c_2("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
                final n1.c_2 _existingSettings = n1.c_2.a(db, "settings");
                if (! _infoSettings.equals(_existingSettings)) {
                  return validationResult("settings(ir.co.sytario.nosrat.data.models.profile.SettingItem).\n"
                          + " Expected:\n" + _infoSettings + "\n"
                          + " Found:\n" + _existingSettings, false);
                }
                final HashMap<String, n1.c_2.a_2> _columnsProducts = new HashMap<String, n1.c_2.a_2>(11);
                _columnsProducts.put("id", new n1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                // groupId is the one nullable INTEGER in products, matching the CREATE statement,
                // which omits NOT NULL for it.
                _columnsProducts.put("groupId", new n1.c_2.a_2(0, 1, "groupId", "INTEGER", null, false));
                _columnsProducts.put("title", new n1.c_2.a_2(0, 1, "title", "TEXT", null, true));
                _columnsProducts.put("categoryTitle", new n1.c_2.a_2(0, 1, "categoryTitle", "TEXT", null, true));
                _columnsProducts.put("type", new n1.c_2.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsProducts.put("price", new n1.c_2.a_2(0, 1, "price", "TEXT", null, true));
                _columnsProducts.put("position", new n1.c_2.a_2(0, 1, "position", "REAL", null, true));
                _columnsProducts.put("lessonCount", new n1.c_2.a_2(0, 1, "lessonCount", "INTEGER", null, true));
                _columnsProducts.put("coverAddress", new n1.c_2.a_2(0, 1, "coverAddress", "TEXT", null, false));
                _columnsProducts.put("purchaseKey", new n1.c_2.a_2(0, 1, "purchaseKey", "TEXT", null, false));
                _columnsProducts.put("hasAccess", new n1.c_2.a_2(0, 1, "hasAccess", "INTEGER", null, true));
                final HashSet _foreignKeysProducts = new HashSet(0);
                final HashSet<n1.c_2.d_2> _indicesProducts = new HashSet<n1.c_2.d_2>(0);
                final n1.c_2 _infoProducts = new n1.c_2("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final n1.c_2 _existingProducts = n1.c_2.a(db, "products");
                if (! _infoProducts.equals(_existingProducts)) {
                  return validationResult("products(ir.co.sytario.nosrat.data.models.Product).\n"
                          + " Expected:\n" + _infoProducts + "\n"
                          + " Found:\n" + _existingProducts, false);
                }
                final HashMap<String, n1.c_2.a_2> _columnsProductGroup = new HashMap<String, n1.c_2.a_2>(2);
                _columnsProductGroup.put("id", new n1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsProductGroup.put("title", new n1.c_2.a_2(0, 1, "title", "TEXT", null, true));
                final HashSet _foreignKeysProductGroup = new HashSet(0);
                // Capacity 1 and this single entry mirror the unique index on title created with
                // the table: true matches UNIQUE, and ASC is the order for its one column.
                final HashSet<n1.c_2.d_2> _indicesProductGroup = new HashSet<n1.c_2.d_2>(1);
                _indicesProductGroup.add(new n1.c_2.d_2("index_product_group_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
                final n1.c_2 _infoProductGroup = new n1.c_2("product_group", _columnsProductGroup, _foreignKeysProductGroup, _indicesProductGroup);
                final n1.c_2 _existingProductGroup = n1.c_2.a(db, "product_group");
                if (! _infoProductGroup.equals(_existingProductGroup)) {
                  return validationResult("product_group(ir.co.sytario.nosrat.data.models.ProductsGroup).\n"
                          + " Expected:\n" + _infoProductGroup + "\n"
                          + " Found:\n" + _existingProductGroup, false);
                }
                // title, encryptedFileAddress and duration are nullable in the CREATE statement,
                // so they carry false.
                final HashMap<String, n1.c_2.a_2> _columnsLessons = new HashMap<String, n1.c_2.a_2>(9);
                _columnsLessons.put("id", new n1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsLessons.put("title", new n1.c_2.a_2(0, 1, "title", "TEXT", null, false));
                _columnsLessons.put("productId", new n1.c_2.a_2(0, 1, "productId", "INTEGER", null, true));
                _columnsLessons.put("encryptedFileAddress", new n1.c_2.a_2(0, 1, "encryptedFileAddress", "TEXT", null, false));
                _columnsLessons.put("duration", new n1.c_2.a_2(0, 1, "duration", "TEXT", null, false));
                _columnsLessons.put("isFree", new n1.c_2.a_2(0, 1, "isFree", "INTEGER", null, true));
                _columnsLessons.put("number", new n1.c_2.a_2(0, 1, "number", "INTEGER", null, true));
                _columnsLessons.put("isComplete", new n1.c_2.a_2(0, 1, "isComplete", "INTEGER", null, true));
                _columnsLessons.put("type", new n1.c_2.a_2(0, 1, "type", "INTEGER", null, true));
                final HashSet _foreignKeysLessons = new HashSet(0);
                final HashSet<n1.c_2.d_2> _indicesLessons = new HashSet<n1.c_2.d_2>(0);
                final n1.c_2 _infoLessons = new n1.c_2("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
                final n1.c_2 _existingLessons = n1.c_2.a(db, "lessons");
                if (! _infoLessons.equals(_existingLessons)) {
                  return validationResult("lessons(ir.co.sytario.nosrat.data.models.ProductLesson).\n"
                          + " Expected:\n" + _infoLessons + "\n"
                          + " Found:\n" + _existingLessons, false);
                }
                // Unlike products, coverAddress here is NOT NULL and carries true, so edits to one
                // table's coverAddress must not be copied blindly to the other.
                final HashMap<String, n1.c_2.a_2> _columnsMyProducts = new HashMap<String, n1.c_2.a_2>(6);
                _columnsMyProducts.put("id", new n1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsMyProducts.put("title", new n1.c_2.a_2(0, 1, "title", "TEXT", null, true));
                _columnsMyProducts.put("type", new n1.c_2.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsMyProducts.put("price", new n1.c_2.a_2(0, 1, "price", "TEXT", null, true));
                _columnsMyProducts.put("lessonCount", new n1.c_2.a_2(0, 1, "lessonCount", "INTEGER", null, true));
                _columnsMyProducts.put("coverAddress", new n1.c_2.a_2(0, 1, "coverAddress", "TEXT", null, true));
                final HashSet _foreignKeysMyProducts = new HashSet(0);
                final HashSet<n1.c_2.d_2> _indicesMyProducts = new HashSet<n1.c_2.d_2>(0);
                final n1.c_2 _infoMyProducts = new n1.c_2("my_products", _columnsMyProducts, _foreignKeysMyProducts, _indicesMyProducts);
                final n1.c_2 _existingMyProducts = n1.c_2.a(db, "my_products");
                if (! _infoMyProducts.equals(_existingMyProducts)) {
                  return validationResult("my_products(ir.co.sytario.nosrat.data.models.MyProduct).\n"
                          + " Expected:\n" + _infoMyProducts + "\n"
                          + " Found:\n" + _existingMyProducts, false);
                }
                // title is the only nullable column in orders.
                final HashMap<String, n1.c_2.a_2> _columnsOrders = new HashMap<String, n1.c_2.a_2>(7);
                _columnsOrders.put("id", new n1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsOrders.put("createDate", new n1.c_2.a_2(0, 1, "createDate", "TEXT", null, true));
                _columnsOrders.put("amount", new n1.c_2.a_2(0, 1, "amount", "TEXT", null, true));
                _columnsOrders.put("imageAddress", new n1.c_2.a_2(0, 1, "imageAddress", "TEXT", null, true));
                _columnsOrders.put("title", new n1.c_2.a_2(0, 1, "title", "TEXT", null, false));
                _columnsOrders.put("productId", new n1.c_2.a_2(0, 1, "productId", "INTEGER", null, true));
                _columnsOrders.put("paymentType", new n1.c_2.a_2(0, 1, "paymentType", "INTEGER", null, true));
                final HashSet _foreignKeysOrders = new HashSet(0);
                final HashSet<n1.c_2.d_2> _indicesOrders = new HashSet<n1.c_2.d_2>(0);
                final n1.c_2 _infoOrders = new n1.c_2("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
                final n1.c_2 _existingOrders = n1.c_2.a(db, "orders");
                if (! _infoOrders.equals(_existingOrders)) {
                  return validationResult("orders(ir.co.sytario.nosrat.data.models.Order).\n"
                          + " Expected:\n" + _infoOrders + "\n"
                          + " Found:\n" + _existingOrders, false);
                }
                // Reached only when every table compared equal.
                return validationResult(null, true);
              }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the eight entity tables; SQLite removes the product_group index
                // together with its table, and IF EXISTS skips tables that are absent.
                for (String table : new String[] {"api_token", "tiles", "settings", "products", "product_group", "lessons", "my_products", "orders"}) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Nothing to add after creation, since createAllTables already made every table.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored on the database before internalInitInvalidationTracker
                // receives it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
            }, "25874b371e9467e122d2e3d0ae090f65");
        // The file name and context come from Room's configuration, and the callback is the
        // RoomOpenHelper above, so creation, validation and onOpen run when the factory's helper
        // opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Takes the message first and the verdict second; RoomOpenHelper.ValidationResult takes them the
    // other way round.
    static RoomOpenHelper.ValidationResult validationResult(String expectedFoundMsg, boolean isValid) {
        return new RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg);
    }

    // Registers the eight entity tables with no shadow tables and no views; a table missing from
    // this list would not notify Room observers when it is written.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_token","tiles","settings","products","product_group","lessons","my_products","orders");
    }

    // Empties every entity table in one transaction and keeps the tables themselves.
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the database allows main-thread queries.
        super.assertNotMainThread();
        final d_2 _db = new d_2(getOpenHelper().getWritableDatabase());
        try {
            // The transaction is opened through the database, so the eight deletes commit together
            // or not at all.
            super.beginTransaction();
            _db.o("DELETE FROM `api_token`");
            _db.o("DELETE FROM `tiles`");
            _db.o("DELETE FROM `settings`");
            _db.o("DELETE FROM `products`");
            _db.o("DELETE FROM `product_group`");
            _db.o("DELETE FROM `lessons`");
            _db.o("DELETE FROM `my_products`");
            _db.o("DELETE FROM `orders`");
            // Marked successful only after the last delete; if any delete throws, endTransaction
            // rolls them all back.
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally, so the transaction always ends, and the checkpoint and VACUUM that
            // follow run whether or not the deletes committed.
            super.endTransaction();
            // The checkpoint runs after the transaction has closed, and the object q0 returns is
            // closed at once because only the statement's effect is needed.
            _db.q0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when K() returns false, and only after endTransaction, because
            // SQLite rejects VACUUM inside an open transaction.
            if (!_db.K()) {
                _db.o("VACUUM");
            }
        }
    }

    // Maps each of the seven DAO interfaces to an empty list, so none of them needs a type
    // converter.
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so each call returns a new empty set.
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations exist, so each call returns a new empty list.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    // Double-checked lazy creation: the unlocked read serves every call after the first, and the
    // second null check under the lock stops two threads from each building an OrderDaoImpl; all
    // seven getters lock on this object.
    @Override
    public final OrderDao getOrderDao() {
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

    // Same pattern: the first caller builds the ProductGroupDaoImpl, and later callers get that
    // stored instance.
    @Override
    public final ProductGroupDao getProductGroupDao() {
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

    // ProductDaoImpl is built once and shared by all callers.
    @Override
    public final ProductDao getProductDao() {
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

    // ProductDaoImpl2 has its own field, separate from ProductDaoImpl, so the two DAO types never
    // share an instance.
    @Override
    public final ProductDao2 getProductDao2() {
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

    // The SettingDaoImpl is created with this database as its argument, like every other DAO here.
    @Override
    public final SettingDao getSettingDao() {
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

    // The recheck inside the lock means a TileDaoImpl built by another thread is returned rather
    // than replaced.
    @Override
    public final TileDao getTileDao() {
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

    // Every caller after the first gets the same ApiTokenDaoImpl stored in the volatile field.
    @Override
    public final ApiTokenDao getApiTokenDao() {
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
