/*
 * Serves pre-built fragments to a ViewPager2 from a list the caller supplies. The page count is
 * the list size, and each page is the fragment at that index.
 */
package com.Norviren

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class NewsPagerAdapter(fragmentActivity: FragmentActivity, fragmentList: ArrayList<*>) :
    FragmentStateAdapter(fragmentActivity) {
    val fragments: MutableList<Fragment?>

    init {
        // Unchecked cast: the adapter keeps the caller's list itself, so later edits to that list
        // show through.
        this.fragments = fragmentList as MutableList<Fragment?>
    }

    /**
     * The same fragment instance is returned every time the pager asks for this position.
     */
    override fun createFragment(position: Int): Fragment {
        // A null entry at position throws NullPointerException.
        return fragments.get(position)!!
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
