package app.repository

import android.content.SharedPreferences
import app.data.ApiTokenDao
import app.remote.AccountRemoteDataSource
import ir.co.sytario.nosrat.data.local.AppDatabase

class AccountRepository(
    val remoteService: AccountRemoteDataSource,
    val preferences: SharedPreferences,
    val database: AppDatabase,
) {
    /**
     * This token table is also wiped when LogoutCoroutine clears all tables.
     */
    val tokenDao: ApiTokenDao = database.categoryDao()
}
