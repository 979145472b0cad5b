package app.remote

/**
 * Invoke returns the output of orders() as is, without getResult wrapping.
 */
class SettingsOrdersAction(private val dataSource: SettingsRemoteDataSource) {

    suspend operator fun invoke() = dataSource.service.orders()

}
