package com.taltador.yipro.weather.util.dataEncode

import kotlin.math.roundToInt

/** Stand-in for the app's hidden-string transform: returns the text as it is. */
fun encodeText(text: String): String = text

/** Stand-in for the app's hidden-string transform: returns the text as it is. */
fun encodeString(text: String): String = text

/** A temperature as a whole number, or "--" when there is none. */
fun formatTemp(value: Number?): String = value?.toDouble()?.roundToInt()?.toString() ?: "--"
