package com.taltador.yipro.weather

import android.app.Application

/** The application: sets up the stores and the news module, and starts the app's background work. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
