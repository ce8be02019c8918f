package com.zaldafen.news.op

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.os.Handler
import android.os.Looper
import java.util.Locale

/** Plays news texts as speech through the device's TextToSpeech engine, one at a time. */
object MusicPlayerManager {
    enum class PlayState(val value: Int) {
        IDLE(0),
        PREPARING(1),
        PLAYING(2)
    }

    private val main = Handler(Looper.getMainLooper())
    private var tts: TextToSpeech? = null
    private var ready = false
    private var done: MediaDone? = null
    var state = PlayState.IDLE
        private set

    fun stopOrPrepare(success: () -> Unit, progress: (Int) -> Unit, error: () -> Unit) {
        if (state != PlayState.IDLE) {
            stop()
            success()
            return
        }
        state = PlayState.PREPARING
        progress(PlayState.PREPARING.value)
        if (ready) {
            state = PlayState.PLAYING
            progress(PlayState.PLAYING.value)
            return
        }
        val context = NewsSdk.appContext
        if (context == null) {
            state = PlayState.IDLE
            error()
            return
        }
        tts = TextToSpeech(context) { status ->
            ready = status == TextToSpeech.SUCCESS && tts?.setLanguage(Locale.ENGLISH)?.let { it >= 0 } == true
            if (ready) {
                tts?.setOnUtteranceProgressListener(Listener)
                state = PlayState.PLAYING
                progress(PlayState.PLAYING.value)
            } else {
                state = PlayState.IDLE
                error()
            }
        }
    }

    fun play(text: String, utteranceId: String, done: MediaDone) {
        this.done = done
        state = PlayState.PLAYING
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    fun stop() {
        tts?.stop()
        finish()
    }

    private fun finish() {
        state = PlayState.IDLE
        done?.onDone()
        done = null
    }

    private object Listener : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) = Unit

        override fun onDone(utteranceId: String?) {
            main.post { finish() }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            main.post { finish() }
        }
    }
}
