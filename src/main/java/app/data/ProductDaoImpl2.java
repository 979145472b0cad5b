package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import common.ProductTypeConverter;

import ir.co.sytario.nosrat.data.models.MyProduct;
import ir.co.sytario.nosrat.data.models.Product;
import ir.co.sytario.nosrat.data.models.ProductLesson;
import ir.co.sytario.nosrat.data.models.ProductType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl2 implements ProductDao2 {
  public final ProductTypeConverter converter = new ProductTypeConverter();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfProduct;

  public final EntityInsertionAdapter __insertionAdapterOfMyProduct;

  public final EntityInsertionAdapter __insertionAdapterOfProductLesson;

  public final LessonCompleteStatement __preparedStmtOfLessonComplete;

  public ProductDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a key is replaced whole. Every column,
        // hasAccess included, then comes from the new entity.
        return "INSERT OR REPLACE INTO `products` (`id`,`groupId`,`title`,`categoryTitle`,`type`,`price`,`position`,`lessonCount`,`coverAddress`,`purchaseKey`,`hasAccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final Product entity = (Product) o;
        // Slot numbers follow the column list above: id is 1, groupId 2, and so on to hasAccess at
        // 11. Adding a column means renumbering every later slot.
        stmt.bindLong(1, entity.getId());
        if (entity.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getGroupId());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getCategoryTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCategoryTitle());
        }
        // a missing type is stored as Audio, by its ordinal
        final ProductType _tmpType = entity.getType();
        // Reading back uses ProductType.values()[n], so reordering the enum's constants changes
        // which type existing rows read as.
        stmt.bindLong(5, (_tmpType == null ? ProductType.Audio : _tmpType).ordinal());
        if (entity.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPrice());
        }
        // Here the value comes first and the slot number 7 second, the reverse of the a0 and p
        // calls around it.
        stmt.bindDouble(7, entity.getPosition());
        stmt.bindLong(8, entity.getLessonCount());
        if (entity.getCoverAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCoverAddress());
        }
        if (entity.getPurchaseKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPurchaseKey());
        }
        // Stored as 1 or 0. The readers treat any nonzero value as true.
        final int _tmp_1 = entity.getHasAccess() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__insertionAdapterOfMyProduct = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `my_products` (`id`,`title`,`type`,`price`,`lessonCount`,`coverAddress`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final MyProduct entity = (MyProduct) o;
        stmt.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        // a missing type is stored as Audio, by its ordinal
        final ProductType _tmpType = entity.getType();
        stmt.bindLong(3, (_tmpType == null ? ProductType.Audio : _tmpType).ordinal());
        if (entity.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPrice());
        }
        stmt.bindLong(5, entity.getLessonCount());
        if (entity.getCoverAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getCoverAddress());
        }
      }
    };
    this.__insertionAdapterOfProductLesson = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Replacing a lesson also rewrites isComplete from the entity, so inserting a lesson again
        // can clear a completion set by markLessonComplete.
        return "INSERT OR REPLACE INTO `lessons` (`id`,`title`,`productId`,`encryptedFileAddress`,`duration`,`isFree`,`number`,`isComplete`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final ProductLesson entity = (ProductLesson) o;
        stmt.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        stmt.bindLong(3, entity.getProductId());
        if (entity.getEncryptedFileAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getEncryptedFileAddress());
        }
        if (entity.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDuration());
        }
        final int _tmp = entity.isFree() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, entity.getNumber());
        final int _tmp_1 = entity.isComplete() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // a missing type is stored as Audio, by its ordinal
        final ProductType _tmpType = entity.getType();
        stmt.bindLong(9, (_tmpType == null ? ProductType.Audio : _tmpType).ordinal());
      }
    };
    new ProductAccessUpdater(__db);
    this.__preparedStmtOfLessonComplete = new LessonCompleteStatement(__db);
    new ProductTypeDeleter(__db);
  }

  @Override
  public Object insertProducts(final List<Product> products,
      final Continuation<? super Unit> $completion) {
    // n() is reached only if the insert returns normally; a throw skips it but still runs l(). The
    // other insert methods follow the same shape.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertProduct(final Product product,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct.insert(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMyProducts(final List<MyProduct> products,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMyProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertLessons(final List<ProductLesson> lessons,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductLesson.insert(lessons);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object markLessonComplete(final int lessonId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new LessonCompleteCallable(this, lessonId), $completion);
  }

  @Override
  public LiveData<List<MyProduct>> getMyProducts() {
    final String _sql = "SELECT * FROM my_products";
    // The 0 is the placeholder count; this SQL has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"my_products"}, false, new MyProductListCallable(this, _statement));
  }

  @Override
  public LiveData<Product> get(final int id) {
    final String _sql = "SELECT * FROM products WHERE id = ?";
    // One placeholder, bound at index 1 with id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // ProductQueryCallable yields null when no row has this id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"products"}, false, new ProductQueryCallable(this, _statement));
  }

  @Override
  public LiveData<List<ProductLesson>> itemIsDownloaded(final int productId) {
    // Lessons come back sorted by number, ascending.
    final String _sql = "SELECT * FROM lessons WHERE productId = ? ORDER BY number ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"lessons"}, false, new LessonListCallable(this, _statement));
  }
}
