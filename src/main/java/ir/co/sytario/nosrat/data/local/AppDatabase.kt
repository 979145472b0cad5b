package ir.co.sytario.nosrat.data.local

import androidx.room.RoomDatabase

import app.data.ApiTokenDao
import app.data.OrderDao
import app.data.ProductDao
import app.data.ProductDao2
import app.data.ProductGroupDao
import app.data.SettingDao
import app.data.TileDao

/**
 * Go by the return type, not the name: getFavoriteDao yields ProductGroupDao, getLessonDao
 * ProductDao2, getPurchaseDao SettingDao, getCategoryDao ApiTokenDao.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTileDao(): TileDao
    abstract fun getFavoriteDao(): ProductGroupDao
    abstract fun getProductDao(): ProductDao
    abstract fun getOrderDao(): OrderDao
    abstract fun getLessonDao(): ProductDao2
    abstract fun getPurchaseDao(): SettingDao
    abstract fun getCategoryDao(): ApiTokenDao
}
