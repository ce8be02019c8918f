package com.taltador.yipro.weather.global

import com.taltador.saioy.proweat.R

/** The weather icon of each weather code. */
val weatherIconMap: Map<Int, Int>? = mapOf(0 to R.drawable.weather_sunny, 1 to R.drawable.wb_buddy_weather_icon1, 2 to R.drawable.weather_rain)
