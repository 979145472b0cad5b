package app.repository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.room.Room
import api.AccountService
import api.ProductsService
import api.SettingsService
import app.remote.AccountRemoteDataSource
import app.remote.ProductsRemoteDataSource
import app.remote.SettingsRemoteDataSource
import backend.BackendServer
import ir.co.sytario.nosrat.data.local.AppDatabase
import ir.co.sytario.nosrat.data.models.MyProduct
import ir.co.sytario.nosrat.data.models.PaymentType
import ir.co.sytario.nosrat.data.models.ProductType
import ir.co.sytario.nosrat.data.models.profile.VerifyOtpRequest
import ir.co.sytario.nosrat.ui.main.profile.orders.OrdersViewModel
import ir.co.sytario.nosrat.utils.Resource
import ir.co.sytario.nosrat.utils.performGetOperation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {
    private val server = BackendServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("test", 0)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private lateinit var account: AccountRepository
    private lateinit var products: ProductsRepository
    private lateinit var settings: SettingsRepository

    @Before
    fun setUp() {
        val retrofit = Retrofit.Builder().baseUrl(server.url).addConverterFactory(GsonConverterFactory.create()).build()
        account = AccountRepository(AccountRemoteDataSource(retrofit.create(AccountService::class.java)), prefs, db)
        products = ProductsRepository(ProductsRemoteDataSource(retrofit.create(ProductsService::class.java)), db)
        settings = SettingsRepository(SettingsRemoteDataSource(retrofit.create(SettingsService::class.java)), db)
    }

    @After
    fun tearDown() {
        runCatching { server.stop() }
    }

    // Observes until an emitted value passes the check, running the main looper meanwhile.
    private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        val values = mutableListOf<T>()
        val observer = Observer<T> { values.add(it) }
        observeForever(observer)
        try {
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                values.firstOrNull(check)?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("no matching value in $values")
        } finally {
            removeObserver(observer)
        }
    }

    private fun login(phone: String) = runBlocking {
        SendOtpCoroutine(account, phone, 1, 0).invoke()
        val request = VerifyOtpRequest(server.codeFor(phone)!!, phone, "Sara", null, null, "device", null)
        assertTrue(VerifyCodeCoroutine(account, request).invoke().success)
    }

    @Test
    fun productsLoaderStoresTheGroupAndEmitsItFromTheTable() {
        val group = products.productsLoader(1).await { it.success && it.data != null }.data!!
        assertEquals("Audio courses", group.group!!.title)
        assertEquals(listOf(11, 12), group.products!!.map { it.id }.sorted())
    }

    @Test
    fun productDetailsLoaderStoresTheProductAndItsLessons() {
        val product = liveData { ProductDetailsLoader(products, 12).load(this) }.await { it.data != null }.data!!
        assertEquals("Calm mind", product.title)
        assertFalse(product.hasAccess)
        val lessons = products.dao.itemIsDownloaded(12).await { it.isNotEmpty() }
        assertEquals(listOf(121, 122, 123), lessons.map { it.id })
        assertTrue(lessons.all { it.productId == 12 && it.type == ProductType.Audio })
    }

    @Test
    fun ordersLoaderEmitsTheStoredOrders() {
        server.markPaid(21)
        val orders = OrdersViewModel(settings).orders.await { it.success && !it.data.isNullOrEmpty() }.data!!
        assertEquals(21, orders.single().productId)
        assertEquals(PaymentType.Online, orders.single().paymentType)
    }

    @Test
    fun settingsLoaderEmitsTheStoredSettings() {
        val items = liveData { SettingsLoader(settings).load(this) }.await { it.isNotEmpty() }
        assertEquals("https://aparat.com/example", items.single { it.key == 17 }.value)
    }

    @Test
    fun getTokenStoresTheRefreshedToken() {
        login("09121234567")
        val token = liveData(block = GetTokenCoroutine(true, account)).await { true }
        assertEquals("09121234567", token.profile.phoneNumber)
        assertEquals(prefs.getString("refresh_token", null), token.token.refreshToken)
    }

    @Test
    fun logoutClearsTablesAndPreferences() {
        login("09121234567")
        liveData(block = GetTokenCoroutine(true, account)).await { true }
        assertTrue(runBlocking { account.logout() })
        assertNull(prefs.getString("refresh_token", null))
        db.openHelper.readableDatabase.query("SELECT * FROM api_token").use { assertEquals(0, it.count) }
    }

    private fun myProducts() =
        performGetOperation(ProductsLambda(products), MyProductsCoroutine(products), MyProductsSaveCoroutine(products))

    @Test
    fun myProductsAreStoredAndEmitted() {
        server.markPaid(12)
        val mine = myProducts().await { it.success && !it.data.isNullOrEmpty() }.data!!
        assertEquals(listOf(12), mine.map { it.id })
    }

    @Test
    fun aFailedFetchKeepsEmittingTheStoredRows() {
        runBlocking { products.productDao.insertMyProducts(listOf(MyProduct(5, "Stored", ProductType.Audio, "0", 1, "c"))) }
        server.stop()
        val result = myProducts().await { it.status == Resource.Status.ERROR }
        assertEquals(listOf(5), result.data!!.map { it.id })
    }
}
