/*
 * Click handler that finds the setting with key 4 in a settings list and passes its value,
 * together with the profile fragment's context, to Utils.openUrl; keys 2, 5 and 17 have matching
 * listeners.
 */
package app.catalog;

import android.view.View;

import app.profile.ProfileFragment;

import ir.co.sytario.nosrat.data.models.profile.SettingItem;
import ir.co.sytario.nosrat.utils.Utils;

import java.util.Iterator;
import java.util.List;

public final class SettingKey4ClickListener implements View.OnClickListener {
    public final List settings;

    public final ProfileFragment fragment;

    public SettingKey4ClickListener(final List settings,
                                    ProfileFragment fragment) {
        this.settings = settings;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        Object obj;

        final Iterable iterable = (Iterable)settings;
        final ProfileFragment this$0 = fragment;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "$settings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");

        final Iterator iterator = iterable.iterator();
        // First-match linear search for key 4, and every element must be a SettingItem or the cast
        // fails. With [key 2, key 4 value A, key 4 value B] the loop breaks at A; if no key is 4,
        // obj becomes null and nothing is opened.
        do {
            if (iterator.hasNext()) {
                obj = iterator.next();
                if (((SettingItem)obj).getKey() == 4) break;
            } else {
                obj = null;
                break;
            }
        } while (true);

        final SettingItem networkSettingItem = (SettingItem)obj;
        if (networkSettingItem != null) {
            Utils.INSTANCE.openUrl(this$0.requireContext(), networkSettingItem.getValue());
        }
    }
}
