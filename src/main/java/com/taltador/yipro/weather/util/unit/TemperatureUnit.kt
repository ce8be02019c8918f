package com.taltador.yipro.weather.util.unit

/** The unit the temperatures are shown in. */
fun temperatureUnit(): String = "°C"
