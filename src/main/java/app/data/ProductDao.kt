package app.data

import androidx.lifecycle.LiveData
import ir.co.sytario.nosrat.data.models.ProductGroupWithProducts

interface ProductDao {
    // Emits null while no group has this id.
    fun get(productGroupId: Int): LiveData<ProductGroupWithProducts?>
}
