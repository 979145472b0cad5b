/*
 * Wraps the settings fetch from the data source's service as a deferred call that can be rerun.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.profile.SettingsResponse
import retrofit2.Response

class SettingsAction(private val dataSource: SettingsRemoteDataSource) : suspend () -> Response<SettingsResponse> {

    override suspend fun invoke() = dataSource.service.settings()

}
