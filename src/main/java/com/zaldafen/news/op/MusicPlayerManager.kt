/*
 * Drives a single shared TextToSpeech engine through the IDLE, PREPARING and PLAYING states.
 * stopOrPrepare either tears down whatever is active or creates the engine and reports through its
 * callbacks. play speaks only once the engine exists, so callers start it after progress reports
 * PLAYING. Stop, utterance completion and utterance error all end in finish. finish shuts the
 * engine down, returns to IDLE, then runs the stored MediaDone and clears it.
 */
package com.zaldafen.news.op

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.os.Handler
import android.os.Looper
import java.util.Locale

/** Plays news texts as speech through the device's TextToSpeech engine, one at a time, preparing it for each. */
object MusicPlayerManager {
    enum class PlayState(val value: Int) {
        IDLE(0),
        PREPARING(1),
        PLAYING(2)
    }

    private val main = Handler(Looper.getMainLooper())
    private var tts: TextToSpeech? = null
    private var done: MediaDone? = null
    var state = PlayState.IDLE
        private set

    fun stopOrPrepare(success: () -> Unit, progress: (Int) -> Unit, error: () -> Unit) {
        // Any state other than IDLE counts as active, including PREPARING, so a second call while
        // the engine starts shuts it down and reports success instead of preparing again.
        if (state != PlayState.IDLE) {
            stop()
            success()
            return
        }
        state = PlayState.PREPARING
        progress(PlayState.PREPARING.value)
        val context = NewsSdk.appContext
        if (context == null) {
            state = PlayState.IDLE
            error()
            return
        }
        tts = TextToSpeech(context) { status ->
            val ready = status == TextToSpeech.SUCCESS && tts?.setLanguage(Locale.ENGLISH)?.let { it >= 0 } == true
            if (ready) {
                tts?.setOnUtteranceProgressListener(Listener)
                state = PlayState.PLAYING
                progress(PlayState.PLAYING.value)
            } else {
                release()
                error()
            }
        }
    }

    fun play(text: String, utteranceId: String, done: MediaDone) {
        this.done = done
        state = PlayState.PLAYING
        // QUEUE_FLUSH drops any speech still queued, so only the latest text plays.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    fun stop() {
        tts?.stop()
        finish()
    }

    private fun finish() {
        release()
        done?.onDone()
        done = null
    }

    private fun release() {
        tts?.shutdown()
        tts = null
        state = PlayState.IDLE
    }

    private object Listener : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) = Unit

        override fun onDone(utteranceId: String?) {
            // Progress callbacks can arrive off the main thread; posting runs finish and its state
            // changes on the main looper.
            main.post { finish() }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            main.post { finish() }
        }
    }
}
