package ir.co.sytario.nosrat.ui.voucher

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/**
 * The repository is a Java-visible field, read by VoucherSubmitClickListener.
 */
class VoucherViewModel(
    @JvmField val repository: SettingsRepository,
) : ViewModel()
