/*
 * Gives product-details screens a shared ProductDetailsViewModel, created lazily through
 * viewModels() and scoped to the activity.
 */
package productdetails

import androidx.activity.viewModels
import app.ui.base.BaseActivity
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsViewModel

abstract class BaseProductDetailsActivity : BaseActivity() {

    val viewModel: ProductDetailsViewModel by viewModels()


    override fun onDestroy() {
        super.onDestroy()
    }
}
