/*
 * Saves each location fix the system reports into WBYKVManager as Float latitude and longitude,
 * narrowing the platform's Double coordinates.
 */
package com.taltador.yipro.weather.view.permission

import android.location.Location
import android.location.LocationListener

import com.taltador.yipro.weather.KVManager.WBYKVManager
import com.taltador.yipro.weather.StringFog

class LocationUpdateListener : LocationListener {

    override fun onLocationChanged(location: Location) {
        StringFog.decrypt(byteArrayOf())
        StringFog.decrypt(byteArrayOf())

        location.longitude
        location.latitude

        // Latitude is stored before longitude, so a read between these calls can pair the new
        // latitude with the old longitude.
        WBYKVManager.setLatitude(location.latitude.toFloat())
        WBYKVManager.setLongitude(location.longitude.toFloat())
    }
}
