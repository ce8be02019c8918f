/*
 * Builds screen content from three untyped slots whose meaning depends on a branch number fixed at
 * construction. Branches 0 to 2 expect the invocation argument to be a LazyListScope and add one
 * row per list element. Each of those rows pairs a key object with a composable item object, and
 * both receive the same list; these branches return Unit from items. Later branches ignore the
 * argument and register observers on a lifecycle or view. They then return a handle object built
 * from those same observers, so the caller holds what was registered.
 */
package com.taltador.yipro.weather.view.activity.searchCity

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.view.PPopP_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.taltador.yipro.weather.buddyModel.vo.WBLanguageChangeVo
import com.taltador.yipro.weather.view.activity.settingTag.TemperatreUnit.TemperatreUnitItemContent
import com.taltador.yipro.weather.view.activity.settingTag.TemperatreUnit.TemperatreUnitKey
import com.taltador.yipro.weather.view.activity.settingTag.language.LanguageItemContent
import com.taltador.yipro.weather.view.activity.settingTag.language.LanguageKey
import com.taltador.yipro.weather.view.activity.splash.back.WindowFocusResumeListener
import com.taltador.yipro.weather.view.activity.splash.back.WindowVisibilityDisposable
import com.taltador.yipro.weather.view.permission.LocationPermissionsDisposable
import com.taltador.yipro.weather.view.permission.LocationPermissionsObserver
import com.taltador.yipro.weather.view.permission.LocationRealTimeDisposable
import com.taltador.yipro.weather.view.permission.LocationRealTimeObserver
import com.taltador.yipro.weather.view.permission.NotifyPermissionsDisposable
import com.taltador.yipro.weather.view.permission.NotifyPermissionsObserver
import com.google.accompanist.permissions.MultiplePermissionsState

// Branches 0-2 fill the city, temperature unit and language lists; branches 3 and up register
// lifecycle observers for a disposable effect and return the matching dispose handle.
class CityScreenBuilderLambda(
    private val branch: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : (Any?) -> Any {
    /**
     * Shortcut for branch 1 that reorders arguments to match its casts: the list goes to firstArg,
     * the state to secondArg and the click handler to thirdArg, so (units, onClick, state) becomes
     * (1, units, state, onClick).
     */
    constructor(
        temperatreUnitList: List<*>,
        onItemViewClick: Function1<*, *>,
        currentTemperatreUnitCode: MutableState<*>,
    ) : this(1, temperatreUnitList, currentTemperatreUnitCode, onItemViewClick)

    /**
     * Each slot is cast to the type its branch needs, so a mismatched slot throws
     * ClassCastException when the lambda is invoked, not when it is constructed.
     */
    override fun invoke(p1: Any?): Any =
        when (branch) {
            0 -> {
                // The item count comes from this list, so an empty list adds no rows; the same
                // list goes to the key and content objects so both index into it.
                val dataList = firstArg as List<*>
                (p1 as LazyListScope).items(
                    dataList.size,
                    null,
                    CityListKey(dataList),
                    composableLambdaInstance(
                        -632812321, true, CityListItemContent(
                            currentCityName = secondArg as String,
                            dataList = dataList,
                            onItemViewClick = thirdArg as Function1<*, *>
                        )
                    ),
                )
            }
            1 -> {
                val temperatreUnitList = firstArg as List<*>
                (p1 as LazyListScope).items(
                    temperatreUnitList.size,
                    null,
                    TemperatreUnitKey(temperatreUnitList),
                    composableLambdaInstance(
                        -632812321, true, TemperatreUnitItemContent(
                            temperatreUnitList = temperatreUnitList,
                            onItemViewClick = thirdArg as Function1<*, *>,
                            currentTemperatreUnitCode = secondArg as MutableState<*>,
                        )
                    ),
                )
            }
            // Unlike branches 0 and 1, the content object here takes its arguments positionally,
            // in list, language value, click handler order.
            2 -> {
                val wbLanguageList = firstArg as List<*>
                (p1 as LazyListScope).items(
                    wbLanguageList.size,
                    null,
                    LanguageKey(wbLanguageList),
                    composableLambdaInstance(
                        -632812321, true, LanguageItemContent(
                            wbLanguageList,
                            secondArg as WBLanguageChangeVo,
                            thirdArg as Function1<*, *>,
                        )
                    ),
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val refreshData = thirdArg as MutableState<Boolean>
                val view = secondArg as View
                // The same refresh state and view are shared by this lifecycle observer and the
                // focus listener below.
                val lifecycleEventObserver = PPopP_2(2, refreshData, view)
                val owner = firstArg as LifecycleOwner
                val onWindowFocusChangeListener = WindowFocusResumeListener(owner, refreshData)
                // Both listeners are registered before the handle is built, and the handle
                // receives the very instances that were added.
                owner.lifecycle.addObserver(lifecycleEventObserver)
                view.viewTreeObserver.addOnWindowFocusChangeListener(
                    onWindowFocusChangeListener
                )
                WindowVisibilityDisposable(
                    owner, lifecycleEventObserver, view, onWindowFocusChangeListener
                )
            }
            4 -> {
                val lifecycle = firstArg as Lifecycle
                val observer = secondArg as LocationPermissionsObserver
                // The observer is added before the handle is created; the permissions state is
                // passed only to the handle.
                lifecycle.addObserver(observer)
                LocationPermissionsDisposable(
                    thirdArg as MultiplePermissionsState, lifecycle, observer
                )
            }
            5 -> {
                val lifecycle = firstArg as Lifecycle
                val observer = secondArg as LocationRealTimeObserver
                lifecycle.addObserver(observer)
                LocationRealTimeDisposable(
                    thirdArg as MultiplePermissionsState, lifecycle, observer
                )
            }
            else -> {
                // Any branch other than 0 to 5 lands here and expects a Context in the third slot
                // instead of a permissions state.
                val lifecycle = firstArg as Lifecycle
                val observer = secondArg as NotifyPermissionsObserver
                lifecycle.addObserver(observer)
                NotifyPermissionsDisposable(
                    thirdArg as Context, lifecycle, observer
                )
            }
        }
}
