package com.taltador.yipro.weather.view.activity.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
