package app.repository

import app.remote.SettingsRemoteDataSource
import ir.co.sytario.nosrat.data.local.AppDatabase

/**
 * Settings and orders; also the voucher screen's repository.
 */
class SettingsRepository(
    val remote: SettingsRemoteDataSource,
    database: AppDatabase,
) {
    val orderDao = database.getOrderDao()
    val settingDao = database.getSettingDao()
}
