/*
 * Wraps one TextToSpeech engine in a lazily created singleton. init builds the engine and ties its
 * shutdown to the owner's lifecycle. setProgressListener may come before or after init, and speak
 * does nothing while no engine exists.
 */
package com.dn.cxs.dragonking.weather.widget

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

/**
 * The weather's voice report: the system's text-to-speech, set up for the lifetime of [init]'s owner (shut down when
 * it is destroyed); [setProgressListener] hears when a report starts, ends or fails.
 */
class TTSManager private constructor() : TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    private var progressListener: UtteranceProgressListener? = null

    fun init(context: Context, owner: LifecycleOwner) {
        // A second init shuts the earlier engine down first, so only one engine is kept at a time.
        tts?.shutdown()
        val engine = TextToSpeech(context.applicationContext, this)
        tts = engine
        // A listener set before init is carried over to the new engine.
        progressListener?.let { tts?.setOnUtteranceProgressListener(it) }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && tts === engine) {
                tts?.shutdown()
                tts = null
            }
        })
    }

    fun setProgressListener(listener: UtteranceProgressListener) {
        progressListener = listener
        tts?.setOnUtteranceProgressListener(listener)
    }

    override fun onInit(status: Int) {
        // The language is set only when the engine reports success.
        if (status == TextToSpeech.SUCCESS) tts?.language = Locale.CHINA
    }

    fun speak(text: String) {
        // QUEUE_FLUSH drops anything still queued or playing. Every call uses the same utterance
        // id, which the progress listener receives.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "weather")
    }

    companion object {
        private val single by lazy { TTSManager() }

        @JvmStatic
        fun getInstance(): TTSManager = single
    }
}
