/*
 * Handles the submit click on the phone screen. It reads the typed number, normalizes it, prefixes
 * the view model's country code, and starts a SendOtpCoroutine request through
 * performRemoteGetOperation. The resulting LiveData is observed for the fragment's view lifecycle.
 * The normalized number without its country code is kept in an ObjectRef that the state observer
 * shares. When the field's text is null, nothing is sent.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import app.repository.SendOtpCoroutine;

import app.ui.binding.CredentialsBinding;

import kotlin.text.CharsKt;

import ir.co.sytario.nosrat.ui.login.LoginViewModel;
import ir.co.sytario.nosrat.utils.DataAccessStrategyKt;
import ir.co.sytario.nosrat.utils.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final SendCodeFragment fragment;
    public PhoneSubmitClickListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        SendCodeFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // A mutable holder, so the observer built below receives the final stripped number rather
        // than the raw input.
        ObjectRef<String> phone = new ObjectRef<>();
        CredentialsBinding binding = this_.binding;
        // An unset binding throws here, as for an uninitialized lateinit property.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable phoneText = binding.phone.getText();
        if (phoneText != null) {
            String phoneN = phoneText.toString();
            if (phoneN != null) {
                String trimmed = ExtensionsKt.persianToEnglish(StringsKt.trim(phoneN).toString());
                if (trimmed != null) {
                    phone.element = trimmed;
                    // Only one leading '0' is dropped, and an empty string skips charAt. For
                    // example, if persianToEnglish yields "0123", the stored number becomes "123".
                    boolean leadingZero = trimmed.length() > 0 && CharsKt.equals(trimmed.charAt(0), '0', false);
                    String withoutZero = phone.element;
                    if (leadingZero) {
                        withoutZero = withoutZero.substring(1);
                        Intrinsics.checkNotNullExpressionValue(withoutZero, "this as java.lang.String).substring(startIndex)");
                    }
                    phone.element = withoutZero;
                    LoginViewModel viewModel = this_.getViewModel();
                    String phoneNumber = phone.element;
                    Intrinsics.checkNotNullParameter(phoneNumber, "phone");
                    Object value = viewModel.countryCode.getValue();
                    // A null value means no value has been set yet, so it counts as no
                    // country code.
                    String countryCode = (String) value;
                    // The '+' is removed from the country code and both parts are joined with no
                    // separator. For "+1" and "123" this joins "1" and "123" into "1123", assuming
                    // persianToEnglish leaves those digits unchanged.
                    String number = String.join("",
                            countryCode != null ? ExtensionsKt.persianToEnglish(StringsKt.replace(countryCode, "+", "", false)) : null,
                            ExtensionsKt.persianToEnglish(phoneNumber));
                    AccountRepository repository = viewModel.repository;
                    // The request is built from the repository, the joined number and the fixed
                    // arguments 1 and 0; the returned LiveData carries its state.
                    LiveData request =
                            DataAccessStrategyKt.performRemoteGetOperation(
                                    new SendOtpCoroutine(repository, number, 1, 0));
                    // getViewLifecycleOwner throws when the fragment has no view, so this click
                    // must arrive while the view exists.
                    LifecycleOwner owner = this_.getViewLifecycleOwner();
                    SendCodeFragment.SendCodeStateObserver observer =
                            new SendCodeFragment.SendCodeStateObserver(this_, phone);
                    // The observer is tied to this fragment's view lifecycle. It gets the ref that
                    // holds the stripped number.
                    request.observe(owner, new SendCodeFragment.SendCodeObserverWrapper(observer));
                }
            }
        }
    }
}
