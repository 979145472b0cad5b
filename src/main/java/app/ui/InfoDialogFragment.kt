/*
 * onCreateView must run first, because it assigns the lateinit binding that onViewCreated reads.
 * The list and search field come from layout fragment_country, wrapped in a SearchListBinding. The
 * entries come from the login_countries array. Each edit of the search text replaces the adapter's
 * items with a filtered copy of that full array.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchListBinding
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.login.LoginViewModel

/**
 * The country picker that the country field opens (OpenDialogClickListener, DialogFocusListener):
 * a searchable list; a pick sets LoginViewModel.countryCode and closes the dialog.
 */
class InfoDialogFragment : HiltFragment() {

    lateinit var binding: SearchListBinding

    /**
     * activityViewModels returns the host activity's LoginViewModel, so the code set here stays
     * readable by anything that uses that view model after the dialog closes.
     */
    val viewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_country, container, false) as LinearLayout
        // The !! throws a NullPointerException at once if fragment_country lacks either id, rather
        // than failing later on first use.
        binding = SearchListBinding(
            root, root.findViewById<RecyclerView>(R.id.list)!!, root.findViewById<AppCompatEditText>(R.id.search)!!
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each entry is "code name", e.g. "+98 ایران".
        val countries = resources.getStringArray(R.array.login_countries).toList()
        val adapter = CountryAdapter {
            // substringBefore keeps the text up to the first space, so an entry starting "+98 "
            // stores "+98". An entry with no space is stored whole.
            viewModel.countryCode.value = it.substringBefore(' ')
            dismiss()
        }
        adapter.items = countries
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Filters the full countries list, not the current items, so deleting characters widens
        // the result again. Blank or whitespace-only text matches every entry, and matching is
        // case-sensitive.
        binding.searchField.doAfterTextChanged { text ->
            adapter.items = countries.filter { it.contains(text.toString().trim()) }
        }
    }

    class CountryAdapter(private val onPick: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items = listOf<String>()
            set(value) {
                field = value
                // Any assignment redraws every row without diffing, so each keystroke rebinds the
                // whole visible list.
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        /**
         * The root of android.R.layout.simple_list_item_1 is a TextView, which the cast in
         * onBindViewHolder relies on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item
            // The listener is set again on every bind, so a recycled row always reports the item
            // it now shows.
            holder.itemView.setOnClickListener { onPick(item) }
        }
    }
}
