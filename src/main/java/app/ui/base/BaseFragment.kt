/*
 * Base for fragments, offering a static helper that starts an activity from the fragment's
 * context; requireContext throws if the fragment is not attached.
 */
package app.ui.base

import android.content.Intent

import androidx.fragment.app.Fragment

@Suppress("LeakingThis")
abstract class BaseFragment : Fragment() {

    companion object {
        @JvmStatic
        fun launch(fragment: BaseFragment, cls: Class<*>) {
            Intent(fragment.requireContext(), cls).also {
                FragmentIntentNoOp.instance.invoke(it)
                fragment.startActivity(it)
            }
        }
    }
}
