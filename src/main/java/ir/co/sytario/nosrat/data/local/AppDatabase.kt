/*
 * Declares the Room database as abstract getters, one each for the TileDao, ProductGroupDao,
 * ProductDao, OrderDao, ProductDao2, SettingDao and ApiTokenDao; callers fetch every data access
 * object from an instance of it.
 */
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
 * The app's Room database, one accessor a DAO; AppDatabase_Impl implements it.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTileDao(): TileDao
    abstract fun getProductGroupDao(): ProductGroupDao
    abstract fun getProductDao(): ProductDao
    abstract fun getOrderDao(): OrderDao
    abstract fun getProductDao2(): ProductDao2
    abstract fun getSettingDao(): SettingDao
    abstract fun getApiTokenDao(): ApiTokenDao
}
