/*
 * Holds the products repository that the page screen reads its loader from.
 */
package ir.co.sytario.nosrat.ui.page

import androidx.lifecycle.ViewModel
import app.repository.ProductsRepository

class PageViewModel(
    val productsRepository: ProductsRepository,
) : ViewModel()
