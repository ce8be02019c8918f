/*
 * Turns bytes into text with the platform charset, UTF-8 on Android.
 */
package com.taltador.yipro.weather

/** Stand-in for the app's hidden-string decoder: decodes nothing, each string is its bytes' text. */
object StringFog {
    @JvmStatic
    fun decrypt(bytes: ByteArray): String = String(bytes)
}
