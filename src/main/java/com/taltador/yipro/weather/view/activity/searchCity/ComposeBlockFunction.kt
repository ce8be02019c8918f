/*
 * Routes one Function1 to a behaviour picked by caseId. It fills a LazyListScope with rows, or
 * pairs observer registration with its removal in a DisposableEffectScope, or hands a completion
 * callback to obUOU. The three untyped slots only get their types inside invoke, so each case
 * decides what firstArg, secondArg and thirdArg must hold. A caller that builds an instance with
 * the wrong caseId or slot types gets a ClassCastException when invoke runs, not when the object
 * is built.
 */
package com.taltador.yipro.weather.view.activity.searchCity

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.PPopP_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.taltador.yipro.weather.buddyModel.vo.WBLanguageChangeVo
import com.taltador.yipro.weather.view.activity.splash.back.WindowFocusListener
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.obUOU

/*
 * One function object shared by several lazy-list builders, disposable effects and a task
 * completion callback; caseId selects which of them runs.
 */
class ComposeBlockFunction(val caseId: Int, val firstArg : Any?, val secondArg : Any?, val thirdArg : Any?) : Function1<Any?, Any?>{

    /**
     * Builds a case 1 instance. It puts selectedItem in secondArg and onItemClicked in thirdArg,
     * the reverse of the parameter order, to match the casts in case 1.
     */
    constructor(list: List<TemperatureStyleVo>, onItemClicked: Function1<TemperatureStyleVo, Unit>, selectedItem: MutableState<TemperatureStyleVo?>) :
            this(1, list, selectedItem, onItemClicked)


    /**
     * p1 is the receiver scope for cases 0 to 6 and a nullable Throwable for every other id. List
     * cases return Unit, and effect cases return the DisposableEffectResult from onDispose.
     */
    override fun invoke(p1: Any?): Any? {
        when(caseId) {
            0 -> {
                val scope = p1 as LazyListScope
                val args1 = firstArg as List<City>
                val args2 = secondArg as String
                val args3 = thirdArg as Function1<@ParameterName(name = "city") City, Unit>
                // With key null, rows are keyed by position, and count is fixed from the list size
                // at this call. For example, three cities give rows 0, 1 and 2, each getting the
                // same parsedText and selection callback.
                scope.items(
                    count = args1.size,
                    key = null,
                    itemContent = { index ->
                        val items = args1[index]
                        SearchCityItem(city = items, parsedText = args2, citySelectClarify = args3)
                    }
                )
                return Unit
            }

            1 -> {
                val scope = p1 as LazyListScope
                val args1 = firstArg as List<TemperatureStyleVo>
                val args2 = secondArg as MutableState<@ParameterName(name = "item") TemperatureStyleVo?>
                val args3 = thirdArg as Function1<@ParameterName(name = "item") TemperatureStyleVo, Unit>
                // Row layout works as in case 0, but the selection comes from a MutableState
                // rather than a plain value.
                scope.items(
                    count = args1.size,
                    key = null,
                    itemContent = { index ->
                        val items = args1[index]
                        TemperatureUnitItem(vo = items, selectedItem = args2.value, onItemClicked = args3)
                    }
                )
                return Unit
            }

            2 -> {
                val scope = p1 as LazyListScope
                val args1 = firstArg as List<WBLanguageChangeVo>
                val args2 = secondArg as WBLanguageChangeVo
                val args3 = thirdArg as Function1<@ParameterName(name = "vo") WBLanguageChangeVo, Unit>
                scope.items(
                    count = args1.size,
                    key = null,
                    itemContent = { index ->
                        val items = args1[index]
                        LanguageItem(vo = items, currentLanguage = args2!!, onLanguageClick = args3)
                    }
                )
                return Unit
            }

            // firstArg is the LifecycleOwner, secondArg the View and thirdArg a
            // MutableState<Boolean>, which both listeners built below share.
            3 -> {
                val scope = p1 as DisposableEffectScope
                val args1 = thirdArg as MutableState<Boolean>
                val view = secondArg as View
                val lifecycleObserver = PPopP_2(2, args1, view)
                val args3 = firstArg as LifecycleOwner
                val windowFocusObserver = WindowFocusListener(args3, args1)
                args3.lifecycle.addObserver(lifecycleObserver)
                view.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusObserver)
                // The very instances registered above are removed on dispose, which is why they
                // are held in locals. Otherwise the lifecycle and view tree would keep them after
                // the effect leaves composition.
                return scope.onDispose {
                    args3.lifecycle.removeObserver(lifecycleObserver)
                    view.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusObserver)
                }
            }

            // Cases 4, 5 and 6 do the same thing: add secondArg as an observer of the Lifecycle in
            // firstArg, and remove it on dispose. thirdArg is ignored.
            4 -> {
                val scope = p1 as DisposableEffectScope
                val args1 = firstArg as Lifecycle
                val args2 = secondArg as LifecycleObserver
                args1.addObserver(args2)
                return scope.onDispose { args1.removeObserver(args2) }

            }

            5 -> {
                val scope = p1 as DisposableEffectScope
                val args1 = firstArg as Lifecycle
                val args2 = secondArg as LifecycleObserver
                args1.addObserver(args2)
                return scope.onDispose { args1.removeObserver(args2) }
            }

            6 -> {
                val scope = p1 as DisposableEffectScope
                val args1 = firstArg as Lifecycle
                val args2 = secondArg as LifecycleObserver
                args1.addObserver(args2)
                return scope.onDispose { args1.removeObserver(args2) }
            }

            else -> {
                // Reached for any caseId outside 0 to 6, negatives included. The cancellation
                // source, deferred value, completion source and possibly null error are passed to
                // obUOU, and its result is returned.
                val source = thirdArg as TaskCompletionSource<Any?>
                val e = p1 as Throwable?
                return obUOU(firstArg as CancellationTokenSource, secondArg as Deferred<Any?>, source, e)
            }
        }

    }

}
