/*
 * Returns pages by position from a list the caller builds and owns; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed and the others stay
 * started.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager of fixed fragments, one page each.
 */
class NotificationVPAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
