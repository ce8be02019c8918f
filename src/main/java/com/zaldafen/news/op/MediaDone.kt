/*
 * A one-method callback that MusicPlayerManager runs when speech is stopped, finishes or fails.
 */
package com.zaldafen.news.op

/** Hears that a speech has ended. */
fun interface MediaDone {
    fun onDone()
}
