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
                // Throws IllegalStateException when the fragment is not attached; requireContext
                // above already throws when there is no context.
                val host = fragment.s
                    ?: throw IllegalStateException("Fragment $fragment not attached to Activity")
                d0.a_2.a_3.b(host.b, it, null)
            }
        }
    }
}
