/*
 * Handles taps on the voucher form's submit control. It checks connectivity, reads and trims the
 * entered code, then starts a remote voucher operation and observes its result. A failed check
 * posts an error toast and returns before any request is made. The result LiveData is observed
 * with the activity as lifecycle owner, so delivery to the result handler follows the activity's
 * lifecycle.
 */
package app.voucher.inject;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.repository.RemoteVoucherOperation;
import app.repository.SettingsRepository;
import app.ui.binding.ActionFormBinding;

import ir.co.sytario.nosrat.data.event.ToastEvent;
import ir.co.sytario.nosrat.ui.voucher.VoucherActivity;
import ir.co.sytario.nosrat.ui.voucher.VoucherActivity.ResultHandler;
import ir.co.sytario.nosrat.ui.voucher.VoucherActivity.ResultObserver;
import ir.co.sytario.nosrat.ui.voucher.VoucherViewModel;
import ir.co.sytario.nosrat.utils.DataAccessStrategyKt;
import ir.co.sytario.nosrat.utils.Utils;

import kotlin.text.StringsKt;

public final class VoucherSubmitClickListener implements View.OnClickListener {
    public final VoucherActivity activity;

    public VoucherSubmitClickListener(VoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Connectivity is checked first, so a tap while offline posts an error toast without
        // reading the input.
        if (!Utils.INSTANCE.isNetworkConnected(activity)) {
            new ir.co.sytario.nosrat.data.event.ToastEvent(
                    "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f",
                    ToastEvent.Type.ERROR
            ).post();
            return;
        }

        String code;
        String str;
        ActionFormBinding actionFormBinding = activity.binding;
        EditText editText = actionFormBinding.inputLayout.getEditText();
        Editable text;
        // A missing edit text or text yields null, which the next check treats the same as an
        // empty entry.
        if (editText != null && (text = editText.getText()) != null && (str = text.toString()) != null) {
            // Whitespace is trimmed, so an input of only spaces becomes empty and is rejected
            // below.
            code = StringsKt.trim(str).toString();
        } else {
            code = null;
        }

        if (code == null || code.length() == 0) {
            new ToastEvent("\u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", ToastEvent.Type.ERROR).post();
            return;
        }

        VoucherViewModel viewModel = (VoucherViewModel) activity.viewModelLazy.getValue();
        SettingsRepository repository = viewModel.repository;
        // Hands the repository and trimmed code to the remote operation helper, which returns
        // LiveData carrying the outcome.
        LiveData result = DataAccessStrategyKt.performRemoteGetOperation(
                new RemoteVoucherOperation(repository, code)
        );
        ResultHandler handler = new ResultHandler(activity);
        result.observe(activity, new ResultObserver(handler));
    }
}
