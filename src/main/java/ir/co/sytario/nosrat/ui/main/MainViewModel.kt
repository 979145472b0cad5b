/*
 * Builds each tab's data as a LiveData when the view model is created. myProducts and tiles follow
 * performGetOperation: the stored rows come first, then a fetch whose saved result the table emits
 * again. settings wraps each list SettingsLoader emits as a success Resource.
 */
package ir.co.sytario.nosrat.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.repository.AccountRepository
import app.repository.GetTokenCoroutine
import app.repository.MyProductsCoroutine
import app.repository.MyProductsSaveCoroutine
import app.repository.ProductsLambda
import app.repository.ProductsRepository
import app.repository.SettingsLoader
import app.repository.SettingsRepository
import ir.co.sytario.nosrat.data.models.HomeTilesResponse
import ir.co.sytario.nosrat.data.models.MyProduct
import ir.co.sytario.nosrat.data.models.Tile
import ir.co.sytario.nosrat.data.models.profile.ApiToken
import ir.co.sytario.nosrat.data.models.profile.SettingItem
import ir.co.sytario.nosrat.utils.Resource
import ir.co.sytario.nosrat.utils.performGetOperation

/**
 * Shared by the main screen's tabs. Each stream starts when first observed.
 */
class MainViewModel(
    val repository: AccountRepository,
    val productsRepository: ProductsRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * The stored token and profile; the splash screen has already refreshed it.
     */
    val apiToken: LiveData<ApiToken> = liveData(block = GetTokenCoroutine(false, repository))

    /**
     * Rows are read through ProductsLambda, fetched through MyProductsCoroutine and saved through
     * MyProductsSaveCoroutine. A failed fetch re-emits the stored rows with the error message.
     */
    val myProducts: LiveData<Resource<List<MyProduct>>> = performGetOperation(
        ProductsLambda(productsRepository),
        MyProductsCoroutine(productsRepository),
        MyProductsSaveCoroutine(productsRepository)
    )

    /**
     * The stored tiles; a fetched list replaces them.
     */
    val tiles: LiveData<Resource<List<Tile>>> = performGetOperation(
        { productsRepository.tileDao.getAll() },
        { productsRepository.remote.getResult { productsRepository.remote.service.tiles() } },
        { response: HomeTilesResponse ->
            response.data?.let {
                // Deleting before inserting drops tiles the server no longer returns. A successful
                // response whose data is null leaves the table unchanged and adds no error.
                productsRepository.tileDao.deleteAll()
                productsRepository.tileDao.insert(it)
            }
        }
    )

    /**
     * No loading or error state comes from here: every list SettingsLoader emits is mapped to
     * Resource.success.
     */
    val settings: LiveData<Resource<List<SettingItem>>> =
        liveData<List<SettingItem>> { SettingsLoader(settingsRepository).load(this) }.map { Resource.success(it) }
}
