/*
 * Wraps a list of settings and lets callers look up a value by key, as in
 * settings[SettingItem.telegram].
 */
package ir.co.sytario.nosrat.data.models.profile

import ir.co.sytario.nosrat.data.models.BaseResponse

class SettingsResponse : BaseResponse<List<SettingItem>>() {
    operator fun get(key: Int): String? {
        // The first item with a matching key wins, and the result is null if data is null or no
        // item has that key.
        return this.data?.find {  item ->
            item.key == key
        }?.value
    }
}
