/*
 * Offers text helpers that always return their own argument, so callers get back exactly the text
 * they pass in.
 */
package welnolor.cosise.Passioscribe.Penssive

/** Stand-in for the app's hidden-string decoder: decodes nothing, each text is returned as it is. */
object Recipation {
    fun decodeParamKey(text: String): String = text

    fun decodeEventName(text: String): String = text
}

/** Stand-in for the app's hidden-string decoder: returns the text as it is. */
fun String.extractOddChars(): String = this
