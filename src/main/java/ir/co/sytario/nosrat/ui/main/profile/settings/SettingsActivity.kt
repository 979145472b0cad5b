/*
 * Lets the user choose offline or online play and a save location on internal or external storage.
 * onCreate inflates the layout, confirms that each required view exists, builds a SettingsBinding
 * and installs it. It then seeds both radio groups from the "offline_play" and "save_to_sd"
 * preferences. Play-mode changes go to an OfflineModeListener and save clicks go to a
 * SaveSettingsClickListener, and both receive this activity.
 */
package ir.co.sytario.nosrat.ui.main.profile.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.SettingsBinding
import com.google.android.material.button.MaterialButton
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.utils.sdCardMounted
import app.settings.HiltBaseActivity
import app.settings.OfflineModeListener
import app.settings.SaveSettingsClickListener
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

class SettingsActivity : HiltBaseActivity() {

	lateinit var binding: SettingsBinding
	/**
	 * This is a lateinit field, so reading it before injection throws
	 * UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var sharedPreferences: SharedPreferences

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
		// Look up the required views and report the first one that is missing
		var missingId = R.id.offline
		// The offline and online buttons are only checked for presence here. They are not stored
		// in the binding; the code refers to them by ID in playMode.check.
		if (ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.offline) != null) {
			missingId = R.id.online
			if (ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.online) != null) {
				missingId = R.id.play_mode
				val playMode = ViewBindings.findChildViewById<RadioGroup>(view, R.id.play_mode)
				if (playMode != null) {
					missingId = R.id.save
					val save = ViewBindings.findChildViewById<MaterialButton>(view, R.id.save)
					if (save != null) {
						missingId = R.id.save_group
						val saveGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.save_group)
						if (saveGroup != null) {
							missingId = R.id.save_to_external
							val saveToExternal = ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.save_to_external)
							if (saveToExternal != null) {
								missingId = R.id.save_to_internal
								val saveToInternal = ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.save_to_internal)
								if (saveToInternal != null) {
									missingId = R.id.toolbar
									val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
									if (toolbar != null) {
										val layout = view as CoordinatorLayout
										binding = SettingsBinding(layout, playMode, save, saveGroup, saveToExternal, saveToInternal, toolbar)
										setContentView(layout)
										setupToolbar(binding.toolbar)

										// These defaults apply when a key is absent. With no
										// stored values, the screen shows offline mode with
										// internal saving selected.
										val offline = sharedPreferences.getBoolean("offline_play", true)
										val saveToSd = sharedPreferences.getBoolean("save_to_sd", false)

										binding.playMode.check(if (offline) R.id.offline else R.id.online)
										binding.playMode.setOnCheckedChangeListener(OfflineModeListener(this))
										// External is selected only when the preference asks for
										// it and sdCardMounted(this) is true. For example,
										// save_to_sd=true with no mounted card falls back to
										// save_to_internal.
										binding.saveGroup.check(if (saveToSd && sdCardMounted(this)) R.id.save_to_external else R.id.save_to_internal)
										// The save targets are enabled only in offline mode. With
										// offline=false both buttons are disabled, and external
										// also stays disabled whenever sdCardMounted(this) is
										// false.
										binding.saveToInternal.isEnabled = offline
										binding.saveToExternal.isEnabled = offline && sdCardMounted(this)
										binding.save.setOnClickListener(SaveSettingsClickListener(this))
										return
									}
								}
							}
						}
					}
				}
			}
		}
		// missingId is updated before each lookup, so the message names the first view whose
		// lookup returned null. For example, it names R.id.save when only the save button is
		// absent.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	companion object {
		const val DEFAULT_MODE = 0
	}
}
