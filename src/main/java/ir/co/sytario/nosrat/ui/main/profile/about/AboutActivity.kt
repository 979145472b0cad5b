/*
 * Shows the about screen. The text and the contact links come from the settings, while the website
 * button is set once without them. On each emission of the settings list, the about text is set
 * from the aboutUs entry, and the four contact views get new listeners that hold that list, so a
 * tap always uses the latest values.
 */
package ir.co.sytario.nosrat.ui.main.profile.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat.requireViewById
import androidx.lifecycle.liveData
import app.repository.SettingsLoader
import app.repository.SettingsRepository
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.profile.SettingItem
import javax.inject.Inject
import lorverex.InjectableActivity
import lorverex.OpenWebsiteClickListener
import lorverex.SettingsDialClickListener
import lorverex.SettingsUrl1ClickListener
import lorverex.SettingsUrl2ClickListener
import lorverex.SettingsUrl4ClickListener

/**
 * The layout must contain the views toolbar, website, about_text, telegram, instagram, phone and
 * whatsapp; requireViewById throws if any of them is missing.
 */
class AboutActivity : InjectableActivity() {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about)
        setupToolbar(requireViewById(this, R.id.toolbar))

        // This is set outside the observer because its listener needs no settings.
        requireViewById<View>(this, R.id.website).setOnClickListener(OpenWebsiteClickListener(this))
        // Fetched settings replace the stored ones; each emission of the table rebinds the links.
        liveData<List<SettingItem>> { SettingsLoader(settingsRepository).load(this) }.observe(this) { settings ->
            requireViewById<TextView>(this, R.id.about_text).text = AboutLinks.findSettingValue(SettingItem.aboutUs, settings)
            // setOnClickListener replaces the previous listener, so only the newest settings list
            // is used.
            requireViewById<View>(this, R.id.telegram).setOnClickListener(SettingsUrl1ClickListener(this, settings))
            requireViewById<View>(this, R.id.instagram).setOnClickListener(SettingsUrl2ClickListener(this, settings))
            requireViewById<View>(this, R.id.phone).setOnClickListener(SettingsDialClickListener(this, settings))
            requireViewById<View>(this, R.id.whatsapp).setOnClickListener(SettingsUrl4ClickListener(this, settings))
        }
    }

    /**
     * findSettingValue casts every element to SettingItem, so a list holding any other type
     * throws. An empty list gives null. For keys [3, 5, 3], key 3 returns the value of the first
     * item.
     */
    object AboutLinks {
        /**
         * The value of the first setting with this key, or null when there is none.
         */
        @JvmStatic
        fun findSettingValue(key: Int, settings: List<*>): String? =
            settings.map { it as SettingItem }.firstOrNull { it.key == key }?.value
    }
}
