/*
 * Holds the views of the verify-code page: the code field and its send button, the sentTo and
 * alert texts, and the info group with name, nationalcode and postcode fields. It only stores the
 * references it is given and inflates nothing.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the verify-code page (fragment_verify_code).
 */
public final class VerifyCodeBinding {
  @NonNull
  public final AppCompatTextView alert;

  @NonNull
  public final AppCompatEditText code;

  @NonNull
  public final LinearLayoutCompat info;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatEditText nationalcode;

  @NonNull
  public final AppCompatEditText postcode;

  @NonNull
  public final MaterialButton sendCode;

  @NonNull
  public final AppCompatTextView sentTo;

  /**
   * rootView is accepted but not kept, so the binding has no getRoot and callers must hold the
   * NestedScrollView themselves. Four edit text arguments share one type, so their order must
   * match the field names.
   */
  public VerifyCodeBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView alert,
      @NonNull AppCompatEditText code, @NonNull LinearLayoutCompat info,
      @NonNull AppCompatEditText name, @NonNull AppCompatEditText nationalcode,
      @NonNull AppCompatEditText postcode, @NonNull MaterialButton sendCode,
      @NonNull AppCompatTextView sentTo) {
    this.alert = alert;
    this.code = code;
    this.info = info;
    this.name = name;
    this.nationalcode = nationalcode;
    this.postcode = postcode;
    this.sendCode = sendCode;
    this.sentTo = sentTo;
  }
}
