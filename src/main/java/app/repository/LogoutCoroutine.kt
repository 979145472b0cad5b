/*
 * Calls logout on the remote source, then wipes every database table on the IO dispatcher and
 * clears all preferences. The remote result is not inspected, and the return value is always true.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import app.remote.AccountLogoutAction
import kotlinx.coroutines.withContext

class LogoutCoroutine(
    private val repository: AccountRepository,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        repository.remoteService.getResult(AccountLogoutAction(repository.remoteService))
        withContext(Dispatchers.IO) { repository.database.clearAllTables() }
        repository.preferences.edit().clear().apply()
        return true
    }
}
