/*
 * Supplies the three home pages to a ViewPager2, creating a fresh fragment whenever the adapter
 * asks for a position.
 */
package com.obroto.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obroto.main.ui.home.TemplateFragment
import com.obroto.main.ui.me.MeFragment
import com.obroto.main.ui.trend.TrendFragment

/**
 * The home tabs: 0 Trend, 1 Templates, 2 Me.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 3

    /**
     * Every position other than 0 or 1 yields MeFragment, so a higher count would repeat that
     * page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TrendFragment()
        1 -> TemplateFragment()
        else -> MeFragment()
    }
}
