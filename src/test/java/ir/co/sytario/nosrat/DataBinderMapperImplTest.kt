package ir.co.sytario.nosrat

import org.junit.Assert.assertEquals
import org.junit.Test

class DataBinderMapperImplTest {
    @Test
    fun bindsNoLayoutAndAddsAdaptersMapper() {
        val mapper = DataBinderMapperImpl()
        assertEquals(0, mapper.getLayoutId("layout/home_0"))
        assertEquals("_all", mapper.convertBrIdToString(0))
        assertEquals(1, mapper.collectDependencies().size)
    }
}
