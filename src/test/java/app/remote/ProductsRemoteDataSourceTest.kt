package app.remote

import api.ProductsService
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductsRemoteDataSourceTest {

    private val server = BackendServer().start()
    private val remote = ProductsRemoteDataSource(service(server, ProductsService::class.java))

    @After
    fun stop() = server.stop()

    @Test
    fun buyingLeavesTheProductLockedUntilPaid() = runBlocking {
        val group = remote.getResult(ProductsListAction(remote, 1)).data!!.data!!
        assertEquals(listOf("Free starter", "Calm mind"), group.products!!.map { it.title })

        val bought = remote.getResult(ProductsBuyProductAction(remote, 12))
        assertTrue(bought.data!!.data!!.startsWith(server.url))
        val details = remote.getResult(ProductsDetailsAction(remote, 12)).data!!.data!!
        assertFalse(details.hasAccess)
        assertEquals(listOf(true, false, false), details.lessons!!.map { it.isFree })
        assertFalse(remote.getResult(ProductsStreamUrlAction(remote, 122)).success)
        assertTrue(remote.getResult(ProductsMyProductsAction(remote)).data!!.data!!.isEmpty())

        server.markPaid(12)
        assertTrue(remote.getResult(ProductsDetailsAction(remote, 12)).data!!.data!!.hasAccess)
        assertEquals(listOf(12), remote.getResult(ProductsMyProductsAction(remote)).data!!.data!!.map { it.id })
        val url = remote.getResult(ProductsStreamUrlAction(remote, 122)).data!!.data!!.url!!
        assertTrue(url.endsWith("122.m3u8"))
    }

    @Test
    fun completedLessonComesBackComplete() = runBlocking {
        assertTrue(remote.getResult(ProductsSetLessonCompletedAction(remote, 11, 112)).success)
        val lessons = remote.getResult(ProductsDetailsAction(remote, 11)).data!!.data!!.lessons!!
        assertEquals(listOf(false, true), lessons.map { it.isComplete })
    }
}
