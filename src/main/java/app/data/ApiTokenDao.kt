package app.data

import androidx.lifecycle.LiveData
import ir.co.sytario.nosrat.data.models.profile.ApiToken

interface ApiTokenDao {
    suspend fun saveToken(token: ApiToken)

    // Emits null while the table is empty.
    fun get(): LiveData<ApiToken>
}
