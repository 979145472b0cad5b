package app.data

import androidx.lifecycle.LiveData
import ir.co.sytario.nosrat.data.models.MyProduct
import ir.co.sytario.nosrat.data.models.Product
import ir.co.sytario.nosrat.data.models.ProductLesson

interface ProductDao2 {
    suspend fun insertProducts(products: List<Product>)

    suspend fun insertProduct(product: Product)

    suspend fun insertMyProducts(products: List<MyProduct>)

    suspend fun insertLessons(lessons: List<ProductLesson>)

    suspend fun markLessonComplete(lessonId: Int)

    fun getMyProducts(): LiveData<List<MyProduct>>

    // Emits null while no product has this id.
    fun get(id: Int): LiveData<Product?>

    // The product's lessons, ordered by number.
    fun itemIsDownloaded(productId: Int): LiveData<List<ProductLesson>>
}
