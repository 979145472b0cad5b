package app.remote

import android.app.Application
import androidx.room.Room
import api.SettingsService
import app.repository.RemoteVoucherOperation
import app.repository.SettingsRepository
import backend.BackendServer
import ir.co.sytario.nosrat.data.local.AppDatabase
import ir.co.sytario.nosrat.data.models.profile.SettingItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsRemoteDataSourceTest {

    private val server = BackendServer().start()
    private val remote = SettingsRemoteDataSource(service(server, SettingsService::class.java))

    @After
    fun stop() = server.stop()

    @Test
    fun settingsAndPaidOrdersAreServed() = runBlocking {
        val settings = remote.getResult(SettingsAction(remote)).data!!
        assertEquals("https://t.me/example", settings[SettingItem.telegram])
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 17), settings.data!!.map { it.key })

        server.markPaid(21)
        val orders = remote.getResult(SettingsOrdersAction(remote)).data!!.data!!
        assertEquals(listOf(21 to "250000"), orders.map { it.productId to it.amount })
    }

    @Test
    fun voucherIsRefusedAsAnErrorResource() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val result = RemoteVoucherOperation(SettingsRepository(remote, database), "ABC-123").invoke()
        assertFalse(result.success)
        assertEquals("Failed, reason:  Bad Request 400", result.message)
        database.close()
    }
}
