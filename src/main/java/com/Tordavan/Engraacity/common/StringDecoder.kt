/*
 * Both methods return their argument unchanged, so every caller gets back exactly the text it
 * passed.
 */
package com.Tordavan.Engraacity.common

/** Stand-in for the app's hidden-string decoder: decodes nothing, each text is returned as it is. */
object StringDecoder {
    fun decodeEvent(text: String): String = text

    fun decodeKey(text: String): String = text
}
