/*
 * Refreshes settings from the remote source, replacing the local table when data arrives, then
 * streams stored settings; unlike the other loaders, nothing is wrapped in Resource and no loading
 * state is emitted.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import app.remote.SettingsAction
import ir.co.sytario.nosrat.data.models.profile.SettingItem as Setting
import ir.co.sytario.nosrat.data.models.profile.SettingsResponse

class SettingsLoader(private val repo: SettingsRepository) {

    suspend fun load(collector: LiveDataScope<List<Setting>>) {
        val response = repo.remote.getResult(SettingsAction(repo.remote))
        val settingsResponse: SettingsResponse? = response.data
        val settings = settingsResponse?.data
        if (settings != null) {
            repo.settingDao.deleteAll()
            repo.settingDao.insert(settings)
        }
        collector.emitSource(repo.settingDao.getAll())
    }

}
