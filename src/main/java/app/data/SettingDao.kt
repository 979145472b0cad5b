/*
 * Local copy of setting items: bulk insert, wipe all, and a LiveData of every item.
 */
package app.data

import androidx.lifecycle.LiveData
import ir.co.sytario.nosrat.data.models.profile.SettingItem

interface SettingDao {
    suspend fun insert(settings: List<SettingItem>)

    suspend fun deleteAll()

    fun getAll(): LiveData<List<SettingItem>>
}
