package app.remote

import api.SettingsService

/**
 * The service is public so the Settings actions reach it through here.
 */
class SettingsRemoteDataSource(val service: SettingsService): BaseDataSource()
