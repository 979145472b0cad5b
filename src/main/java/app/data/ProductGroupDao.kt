/*
 * Saves one product group per call; it offers no way to read groups.
 */
package app.data

import ir.co.sytario.nosrat.data.models.ProductsGroup

interface ProductGroupDao {
    suspend fun insertGroup(group: ProductsGroup)
}
