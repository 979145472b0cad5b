package app.repository

import androidx.lifecycle.LiveDataScope
import app.remote.AccountLogoutAction

class LogoutCoroutine(
    private val repository: AccountRepository,
) : suspend (LiveDataScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        // The remote result isn't checked, so local data is cleared whatever the result reports.
        repository.remoteService.getResult(AccountLogoutAction(repository.remoteService))
        repository.database.clearAllTables()
        repository.preferences.edit().clear().apply()
        scope.emit(true)
    }
}
