/*
 * Ad loaders subclass this and implement createAD and show. loadAd marks the unit as loading,
 * stores its callback and calls createAD, and the subclass answers through reportLoaded or
 * reportFail, which both clear the mark. Callbacks are keyed by unit, so a second load of the same
 * unit replaces the first callback. reportClick fills the shared AdClickRecord that follows the
 * user after an ad click.
 */
package com.base.app.op

import android.content.Context
import android.view.View
import android.view.ViewGroup
import welnolor.cosise.Passioscribe.AdClickRecord
import welnolor.cosise.Passioscribe.Penssive.Recipation

/** An ad loader: loadAd asks the network for ads of a unit, and each loaded ad goes to that load's callback. */
abstract class IAdLoader<T> {
    /** Units with a load under way. */
    val loadingMap = HashMap<String, Boolean>()
    /**
     * Holds the callback of each unit's latest load; reportLoaded leaves it in place, so a later
     * ad for that unit goes to it too, and only reportFail removes it.
     */
    private val callbacks = HashMap<String, (Any) -> Unit>()

    abstract fun createAD(
        context: Context, unitId: String, pageIndex: Int, adStyle: Int, group: ViewGroup?,
        canDrawView: Boolean, onADClose: ((Any) -> Unit)?
    )

    abstract fun show(
        ad: T, context: Context, unitId: String, pageIndex: Int, group: ViewGroup?, timeout: Long, adStyle: Int,
        call: (Any) -> Unit, reward: (clickedID: String, adObject: Any) -> Unit,
    ): View?

    fun loadAd(
        context: Context, unitId: String, pageIndex: Int, provider: Int, line: Int, adStyle: Int, group: ViewGroup?,
        canDrawView: Boolean, isPreload: Boolean, isRetry: Boolean, onLoaded: (Any) -> Unit
    ) {
        loadingMap[unitId] = true
        callbacks[unitId] = onLoaded
        // onADClose is always null from here, and provider, line, isPreload and isRetry are not
        // passed on.
        createAD(context, unitId, pageIndex, adStyle, group, canDrawView, null)
    }

    fun reportLoaded(pageIndex: Int, provider: Int, line: Int, ad: Any?, unitId: String, isCache: Boolean) {
        loadingMap[unitId] = false
        // A null ad clears the loading mark without calling back.
        if (ad != null) callbacks[unitId]?.invoke(ad)
    }

    fun reportFail(
        context: Context, unitId: String, pageIndex: Int, provider: Int, line: Int, canDrawView: Boolean, adStyle: Int,
        group: ViewGroup?, code: String, message: String, isNextProvider: Boolean, isNextLine: Boolean,
        onADClose: ((Any) -> Unit)?
    ) {
        loadingMap[unitId] = false
        callbacks.remove(unitId)
    }

    fun reportImpression(provider: Int, line: Int, pageIndex: Int, ad: Any?, unitId: String, isCache: Boolean) = Unit

    /** Starts the click-back record: the unit, when the user left, and the clicks on this unit since its first. */
    fun reportClick(unitId: String, provider: Int, line: Int, pageIndex: Int) {
        val now = System.currentTimeMillis()
        AdClickRecord.currentUnitId = unitId
        AdClickRecord.currentActivityClass = ""
        AdClickRecord.paused = false
        AdClickRecord.clickStartTime = now
        // The unit's first click time is kept as the key, so every click of that unit counts under
        // it: clicks at t=100 and then t=250 both add to clickCounts[100], which becomes 2.
        val start = AdClickRecord.unitStartTimes.getOrPut(unitId) { now }
        AdClickRecord.clickCounts[start] = (AdClickRecord.clickCounts[start] ?: 0) + 1
        AdClickRecord.unitParams[unitId] = mapOf(
            Recipation.decodeParamKey("hezpwygti_tdia") to line.toString(),
            Recipation.decodeParamKey("q1bewplyct") to "1"
        )
    }

    fun reportClose(context: Context, unitId: String, provider: Int, line: Int, pageIndex: Int, adStyle: Int, group: ViewGroup?) = Unit
}
