/*
 * Each new channel list rebuilds the news pager from scratch. It creates one NewsListFragment per
 * channel, with the channel name as its CATEGORY argument, then sets a new pager adapter, page
 * callback and tab navigator on the activity's binding.
 */
package com.Norviren

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** Fills the news screen with the channels: one tab and one list page each. */
class NewsObserver(private val activity: Factuivity, private val kind: Int) : Observer<List<NewsChannel>> {
    override fun onChanged(value: List<NewsChannel>) {
        val pages = ArrayList<Fragment>()
        value.forEach { pages.add(NewsListFragment().apply { arguments = bundleOf("CATEGORY" to it.name) }) }
        activity.binding.vpNews.adapter = NewsPagerAdapter(activity, pages)
        activity.binding.vpNews.registerOnPageChangeCallback(FactuivityPageCallback(activity))
        val navigator = CommonNavigator(activity)
        // The title adapter gets the same list that built the pages, so tab i matches page i.
        navigator.adapter = FactuivityTitleAdapter(value, activity)
        activity.binding.customIndicator.navigator = navigator
    }
}
