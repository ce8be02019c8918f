package com.taltador.yipro.weather.view.activity.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import welnolor.Solupple.texteigh.NewsActivity

/** The launcher: opens the news. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, NewsActivity::class.java))
    }
}
