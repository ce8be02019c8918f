/*
 * Launch screen: it requests network location updates when coarse location is already granted,
 * then opens the news screen. It never asks for the permission, and because it does not finish, it
 * stays under the news screen.
 */
package com.taltador.yipro.weather.view.activity.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.taltador.yipro.weather.view.permission.LocationUpdateListener
import welnolor.Solupple.texteigh.NewsActivity

/** The launcher: opens the news, and follows the location when the user allows it. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Updates arrive at most once every 60 seconds and only after 500 meters of movement.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            (getSystemService(LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 500f, LocationUpdateListener())
        }
        startActivity(Intent(this, NewsActivity::class.java))
    }
}
