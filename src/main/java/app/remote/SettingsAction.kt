package app.remote

/**
 * Takes no arguments, so each invoke calls settings() on the shared service.
 */
class SettingsAction(private val dataSource: SettingsRemoteDataSource) {

    suspend operator fun invoke() = dataSource.service.settings()

}
