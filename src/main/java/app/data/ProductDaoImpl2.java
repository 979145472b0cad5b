/*
 * Provides Room-style data access for the products, my_products and lessons tables. Writes go
 * through one of three insertion adapters, each pairing an INSERT OR REPLACE string from c() with
 * an e() that fills its placeholders from an entity. Each write method wraps its adapter call in a
 * transaction and is passed with its Continuation to e1_2.c. Reads build an l1.m_2 query and
 * return LiveData from Room's invalidation tracker, backed by callable classes that map cursor
 * rows to models and rerun when their table changes.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import b6.e1_2;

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

  // Read directly by the callable classes through their dao field.
  public final RoomDatabase __db;

  public final l1.d_2 __insertionAdapterOfProduct;

  public final l1.d_2 __insertionAdapterOfMyProduct;

  public final l1.d_2 __insertionAdapterOfProductLesson;

  public final LessonCompleteStatement __preparedStmtOfLessonComplete;

  public ProductDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that clashes on a unique or primary key is replaced rather
    // than causing a failure.
    this.__insertionAdapterOfProduct = new l1.d_2(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `products` (`id`,`groupId`,`title`,`categoryTitle`,`type`,`price`,`position`,`lessonCount`,`coverAddress`,`purchaseKey`,`hasAccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(q1.h_2 stmt, Object o) {
        final Product entity = (Product) o;
        stmt.a0(1, entity.getId());
        if (entity.getGroupId() == null) {
          stmt.D(2);
        } else {
          stmt.a0(2, entity.getGroupId());
        }
        if (entity.getTitle() == null) {
          stmt.D(3);
        } else {
          stmt.p(3, entity.getTitle());
        }
        if (entity.getCategoryTitle() == null) {
          stmt.D(4);
        } else {
          stmt.p(4, entity.getCategoryTitle());
        }
        // a missing type is stored as Audio, by its ordinal
        final ProductType _tmpType = entity.getType();
        stmt.a0(5, (_tmpType == null ? ProductType.Audio : _tmpType).ordinal());
        if (entity.getPrice() == null) {
          stmt.D(6);
        } else {
          stmt.p(6, entity.getPrice());
        }
        // w receives position's value first and the column number 7 second.
        stmt.w(entity.getPosition(), 7);
        stmt.a0(8, entity.getLessonCount());
        if (entity.getCoverAddress() == null) {
          stmt.D(9);
        } else {
          stmt.p(9, entity.getCoverAddress());
        }
        if (entity.getPurchaseKey() == null) {
          stmt.D(10);
        } else {
          stmt.p(10, entity.getPurchaseKey());
        }
        // hasAccess is stored as 1 or 0; ProductQueryCallable reads any nonzero value as true.
        final int _tmp_1 = entity.getHasAccess() ? 1 : 0;
        stmt.a0(11, _tmp_1);
      }
    };
    // Follows the same pattern for my_products: six columns, a null check per nullable string, and
    // no boolean columns.
    this.__insertionAdapterOfMyProduct = new l1.d_2(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `my_products` (`id`,`title`,`type`,`price`,`lessonCount`,`coverAddress`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(q1.h_2 stmt, Object o) {
        final MyProduct entity = (MyProduct) o;
        stmt.a0(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.D(2);
        } else {
          stmt.p(2, entity.getTitle());
        }
        // a missing type is stored as Audio, by its ordinal
        final ProductType _tmpType = entity.getType();
        stmt.a0(3, (_tmpType == null ? ProductType.Audio : _tmpType).ordinal());
        if (entity.getPrice() == null) {
          stmt.D(4);
        } else {
          stmt.p(4, entity.getPrice());
        }
        stmt.a0(5, entity.getLessonCount());
        if (entity.getCoverAddress() == null) {
          stmt.D(6);
        } else {
          stmt.p(6, entity.getCoverAddress());
        }
      }
    };
    // lessons rows carry two booleans stored as 1 or 0, with the type ordinal last at position 9,
    // matching the column list.
    this.__insertionAdapterOfProductLesson = new l1.d_2(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `lessons` (`id`,`title`,`productId`,`encryptedFileAddress`,`duration`,`isFree`,`number`,`isComplete`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(q1.h_2 stmt, Object o) {
        final ProductLesson entity = (ProductLesson) o;
        stmt.a0(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.D(2);
        } else {
          stmt.p(2, entity.getTitle());
        }
        stmt.a0(3, entity.getProductId());
        if (entity.getEncryptedFileAddress() == null) {
          stmt.D(4);
        } else {
          stmt.p(4, entity.getEncryptedFileAddress());
        }
        if (entity.getDuration() == null) {
          stmt.D(5);
        } else {
          stmt.p(5, entity.getDuration());
        }
        final int _tmp = entity.isFree() ? 1 : 0;
        stmt.a0(6, _tmp);
        stmt.a0(7, entity.getNumber());
        final int _tmp_1 = entity.isComplete() ? 1 : 0;
        stmt.a0(8, _tmp_1);
        // a missing type is stored as Audio, by its ordinal
        final ProductType _tmpType = entity.getType();
        stmt.a0(9, (_tmpType == null ? ProductType.Audio : _tmpType).ordinal());
      }
    };
    new ProductAccessUpdater(__db);
    // Kept in a field because LessonCompleteCallable reads it from the DAO.
    this.__preparedStmtOfLessonComplete = new LessonCompleteStatement(__db);
    new ProductTypeDeleter(__db);
  }

  // All products are written in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful, and none of the batch is committed.
  @Override
  public Object insertProducts(final List<Product> products,
      final Continuation<? super Unit> $completion) {
    return e1_2.c(__db, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // beginTransaction sits before the try so that endTransaction only ever pairs with a
        // transaction that was actually opened.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct.g(products);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the same transaction wrapping as insertProducts, but hands one product to f instead of a
  // list to g.
  @Override
  public Object insertProduct(final Product product,
      final Continuation<? super Unit> $completion) {
    return e1_2.c(__db, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct.f(product);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list to my_products in one transaction; rows that clash on a key are
  // replaced.
  @Override
  public Object insertMyProducts(final List<MyProduct> products,
      final Continuation<? super Unit> $completion) {
    return e1_2.c(__db, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMyProduct.g(products);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lessons are written in one transaction, so a failure partway through leaves none of the list
  // committed. A replaced row takes the incoming isComplete value, so re-inserting a lesson can
  // undo an earlier markLessonComplete.
  @Override
  public Object insertLessons(final List<ProductLesson> lessons,
      final Continuation<? super Unit> $completion) {
    return e1_2.c(__db, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductLesson.g(lessons);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Leaves the UPDATE and its transaction to LessonCompleteCallable. Once the update commits, the
  // change to lessons makes LiveData from itemIsDownloaded rerun its query.
  @Override
  public Object markLessonComplete(final int lessonId,
      final Continuation<? super Unit> $completion) {
    return e1_2.c(__db, new LessonCompleteCallable(this, lessonId), $completion);
  }

  // The LiveData observes my_products and reruns MyProductListCallable whenever that table
  // changes.
  @Override
  public LiveData<List<MyProduct>> getMyProducts() {
    final String _sql = "SELECT * FROM my_products";
    final l1.m_2 _statement = l1.m_2.e(0, _sql);
    return __db.getInvalidationTracker().createLiveData(new String[] {"my_products"}, false, new MyProductListCallable(this, _statement));
  }

  // Observes products and emits the product with this id, or null when no row matches; inserting
  // that id later makes the LiveData emit again.
  @Override
  public LiveData<Product> get(final int id) {
    final String _sql = "SELECT * FROM products WHERE id = ?";
    final l1.m_2 _statement = l1.m_2.e(1, _sql);
    int _argIndex = 1;
    _statement.a0(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"products"}, false, new ProductQueryCallable(this, _statement));
  }

  // Returns every lesson of the given product ordered by number, smallest first. The query reruns
  // on any change to the lessons table, not only on changes to this product's rows.
  @Override
  public LiveData<List<ProductLesson>> itemIsDownloaded(final int productId) {
    final String _sql = "SELECT * FROM lessons WHERE productId = ? ORDER BY number ASC";
    final l1.m_2 _statement = l1.m_2.e(1, _sql);
    int _argIndex = 1;
    _statement.a0(_argIndex, productId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"lessons"}, false, new LessonListCallable(this, _statement));
  }
}
