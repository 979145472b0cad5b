package app.remote

/**
 * Invoke calls logout directly, and getResult is not applied to its result.
 */
class AccountLogoutAction(private val dataSource: AccountRemoteDataSource) {

    suspend operator fun invoke() = dataSource.service.logout()

}
