package com.obroto.main

import com.google.android.material.tabs.TabLayout

/**
 * Marks the chosen tab's custom view selected, so its icon and title show the selected state.
 */
class MainTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.isSelected = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.isSelected = false
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
