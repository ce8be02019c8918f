/*
 * Groups four text functions that Java code can call as static methods of Accewean because of
 * @JvmStatic, and all four behave identically.
 */
package com.Tordavan.Engraacity.shoype

/** Stand-in for the app's hidden-string decoder: decodes nothing, each text is returned as it is. */
object Accewean {
    @JvmStatic
    fun decode(text: String): String = text

    @JvmStatic
    fun decodeName(text: String): String = text

    @JvmStatic
    fun decodeKey(text: String): String = text

    @JvmStatic
    fun decodeParam(text: String): String = text
}
