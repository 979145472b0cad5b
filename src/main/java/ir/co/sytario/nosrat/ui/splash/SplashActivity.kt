package ir.co.sytario.nosrat.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.liveData
import app.repository.GetTokenCoroutine
import app.ui.injection.InjectingActivity
import ir.co.sytario.nosrat.data.models.UrlModel
import ir.co.sytario.nosrat.ui.login.LoginActivity
import ir.co.sytario.nosrat.ui.main.MainActivity
import ir.co.sytario.nosrat.ui.main.MainViewModel

/**
 * Launcher. A nosrat://TYPE/PATH link runs its action. Otherwise, with no stored refresh token the
 * login screen opens; with one, the token is refreshed and stored, then the main screen opens.
 */
class SplashActivity : InjectingActivity() {

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (intent.action == Intent.ACTION_VIEW && uri != null) {
            UrlModel(uri.host!!.toInt(), uri.path!!.removePrefix("/")).doAction(this)
            finish()
            return
        }
        val repository = viewModel.repository
        if (repository.preferences.getString("refresh_token", null) == null) {
            open(LoginActivity::class.java)
            return
        }
        // The stored token is emitted again on every write to its table: the main screen opens once.
        liveData(block = GetTokenCoroutine(true, repository)).observe(this) {
            if (!isFinishing) open(MainActivity::class.java)
        }
    }

    private fun open(activity: Class<*>) {
        startActivity(Intent(this, activity))
        finish()
    }
}
