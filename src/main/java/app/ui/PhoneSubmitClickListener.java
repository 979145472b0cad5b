package app.ui;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.f1_2;
import androidx.fragment.app.j1_2;
import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import app.repository.SendOtpCoroutine;

import app.ui.binding.CredentialsBinding;

import b6.e1_2;

import ir.co.sytario.nosrat.ui.login.LoginViewModel;
import ir.co.sytario.nosrat.utils.DataAccessStrategyKt;
import ir.co.sytario.nosrat.utils.ExtensionsKt;

import oa.Intrinsics;
import oa.ObjectRef;

import va.k_2;
import va.n_2;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final SendCodeFragment fragment;
    public PhoneSubmitClickListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        SendCodeFragment this_ = fragment;
        Intrinsics.f("this$0", this_);
        ObjectRef<String> phone = new ObjectRef<>();
        CredentialsBinding binding = this_.binding;
        // A null binding ends the click with an exception before any request is sent.
        if (binding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        Editable passwordText = binding.passwordField.getText();
        if (passwordText != null) {
            String phoneN = passwordText.toString();
            if (phoneN != null) {
                String trimmed = n_2.u(phoneN).toString();
                if (trimmed != null) {
                    phone.a = trimmed;
                    // Only one leading '0' is removed, so "0123" becomes "123" and "00123" becomes
                    // "0123". The length check keeps empty input away from charAt(0).
                    boolean leadingZero = trimmed.length() > 0 && e1_2.b(trimmed.charAt(0), '0', false);
                    String withoutZero = phone.a;
                    if (leadingZero) {
                        withoutZero = withoutZero.substring(1);
                        Intrinsics.e("this as java.lang.String).substring(startIndex)", withoutZero);
                    }
                    phone.a = withoutZero;
                    LoginViewModel viewModel = this_.getViewModel();
                    String phoneNumber = phone.a;
                    Intrinsics.f("phone", phoneNumber);
                    Object value = viewModel.countryCode.e;
                    // The LiveData.k sentinel means no value has been set yet, so it counts as no
                    // country code.
                    String countryCode = value == LiveData.k ? null : (String) value;
                    // Any "+" is removed from the country code, and both parts go through
                    // persianToEnglish before being combined.
                    String number = f1_2.a(
                            countryCode != null ? ExtensionsKt.persianToEnglish(k_2.g(countryCode, "+", "")) : null,
                            ExtensionsKt.persianToEnglish(phoneNumber));
                    AccountRepository repository = viewModel.repository;
                    LiveData request =
                            DataAccessStrategyKt.performRemoteGetOperation(
                                    new SendOtpCoroutine(repository, number, 1, 0, null));
                    j1_2 owner = this_.p();
                    SendCodeFragment.SendCodeStateObserver observer =
                            new SendCodeFragment.SendCodeStateObserver(this_, phone);
                    // The observer is tied to this fragment's p() owner. It gets the ref that
                    // holds the stripped number.
                    request.d(owner, new SendCodeFragment.SendCodeObserverWrapper(observer));
                }
            }
        }
    }
}
