/*
 * Exposes the products repository to the details screen; the settings repository is accepted but
 * not stored.
 */
package ir.co.sytario.nosrat.ui.productdetails

import androidx.lifecycle.ViewModel
import app.repository.ProductsRepository
import app.repository.SettingsRepository

class ProductDetailsViewModel(
    val productsRepository: ProductsRepository,
    settingsRepository: SettingsRepository
) : ViewModel()
