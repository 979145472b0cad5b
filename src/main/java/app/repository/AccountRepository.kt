/*
 * Holds the account remote source, preferences and database, which the account coroutines reach
 * through this object. Logout and the Firebase update delegate to them.
 */
package app.repository

import android.content.SharedPreferences
import app.data.ApiTokenDao
import app.remote.AccountRemoteDataSource
import app.remote.AccountUpdateFirebaseAction
import ir.co.sytario.nosrat.data.local.AppDatabase
import ir.co.sytario.nosrat.data.models.profile.UpdateFirebaseRequest

class AccountRepository(
    val remoteService: AccountRemoteDataSource,
    val preferences: SharedPreferences,
    val database: AppDatabase,
) {
    /**
     * Obtained once at construction and shared by the token coroutines.
     */
    val tokenDao: ApiTokenDao = database.getApiTokenDao()

    suspend fun logout(): Boolean = LogoutCoroutine(this).invoke()

    suspend fun updateFirebaseFromRemoteDataSource(request: UpdateFirebaseRequest) {
        remoteService.getResult(AccountUpdateFirebaseAction(remoteService, request))
    }
}
