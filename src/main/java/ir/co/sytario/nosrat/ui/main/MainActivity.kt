/*
 * Inflates activity_main, wraps its bottom navigation and pager in a binding, and keeps the two in
 * step in both directions. Selecting a page checks the matching menu item, and selecting an item
 * moves the pager. The tabs list is the single map between page positions and menu ids.
 */
package ir.co.sytario.nosrat.ui.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.catalog.HomeFragment
import app.myproducts.MyProductsFragment
import app.profile.ProfileFragment
import app.ui.binding.TabbedPagerBinding
import app.ui.injection.InjectingActivity
import ir.co.sytario.nosrat.R

/**
 * Main screen: home, my products and profile tabs in a pager, switched by the bottom navigation.
 */
class MainActivity : InjectingActivity() {

    lateinit var binding: TabbedPagerBinding

    /**
     * Order matters: index i is both the pager position of the page createFragment builds for i
     * and the menu id checked for that page.
     */
    private val tabs = listOf(R.id.tab_home, R.id.tab_my_products, R.id.tab_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as LinearLayout
        binding = TabbedPagerBinding(
            root, ViewCompat.requireViewById(root, R.id.bottom_nav), ViewCompat.requireViewById(root, R.id.pager)
        )
        setContentView(root)

        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows tabs, so a new tab needs an id here and a case in
            // createFragment; any position above 1 gets ProfileFragment.
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> HomeFragment()
                1 -> MyProductsFragment()
                else -> ProfileFragment()
            }
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This runs for swipes and also for page changes made by the item listener below.
                binding.bottomNav.menu.findItem(tabs[position]).isChecked = true
            }
        })
        binding.bottomNav.setOnItemSelectedListener {
            // indexOf maps the menu id back to its position, and returning true lets the
            // navigation show the item as selected.
            binding.pager.currentItem = tabs.indexOf(it.itemId)
            true
        }
    }
}
