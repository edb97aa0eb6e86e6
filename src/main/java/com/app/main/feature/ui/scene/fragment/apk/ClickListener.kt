package com.app.main.feature.ui.scene.fragment.apk

import android.view.View
import app.lifecycle2.EventDispatcher as StatReporter
import app.crypto.xor.StringDecoder

class ClickListener(private val fragment: ApkSceneFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = fragment.sessionModel.eventParams().toMutableMap().apply {
            this[StringDecoder.decode(byteArrayOf(), 202)] =
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 178)
        }
        // Undo the XOR chain, last byte first
        val bytes = byteArrayOf()
        var index = 16
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (bytes[0].toInt() xor 73).toByte()
        StatReporter.dispatchEvent(String(bytes, Charsets.UTF_8), params)
        fragment.resultCallback?.acceptPair(fragment, true)
        fragment.resultCallback = null
    }
}
