/*
 * Reads the callback property on every click, so a callback swapped in later is used, and a null
 * one ignores the click.
 */
package com.google.maps.android.compose

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import kotlin.reflect.KMutableProperty0

class MapClickListener(
    val clickCallback: KMutableProperty0<((LatLng) -> Unit)?>
) : GoogleMap.OnMapClickListener {
    override fun onMapClick(latlng: LatLng) {
        clickCallback.get()?.invoke(latlng)
    }
}
