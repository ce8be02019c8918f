/*
 * Packages a chosen city, its coordinates and a result callback into a no-argument callable that
 * performs the save on the IO dispatcher in the managed scope.
 */
package com.taltador.yipro.weather.view.activity.mapRelated.location

import com.taltador.yipro.weather.net.weatherContent.CityDataContent
import com.taltador.yipro.weather.util.system.GlobalCoroutineScopeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveLocationAction(
    private val content: CityDataContent,
    private val latitude: Float,
    private val longitude: Float,
    private val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        GlobalCoroutineScopeManager.getManagedScope().launch(Dispatchers.IO) {
            // The save block is built on each call and then run with this coroutine as its scope.
            saveSelectedLocationBlock(
                content, latitude, longitude, callback
            ).invoke(this)
        }
    }
}
