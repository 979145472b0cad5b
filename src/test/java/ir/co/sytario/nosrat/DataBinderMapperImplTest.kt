/*
 * Checks that the app's data-binding mapper declares exactly one dependency, the library's
 * base-adapters mapper.
 */
package ir.co.sytario.nosrat

import org.junit.Assert.assertEquals
import org.junit.Test

class DataBinderMapperImplTest {
    @Test
    fun addsAdaptersMapper() {
        val dependencies = DataBinderMapperImpl().collectDependencies()
        assertEquals(1, dependencies.size)
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl::class.java, dependencies[0].javaClass)
    }
}
