package com.vellafen.sceneslib.ui.scenes.model.networktest

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.net.progress.ProgressInterceptor
import app.net.progress.ProgressListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads one file for the network speed test: the bytes read are reported to the progress listener as they
 * come (through [ProgressInterceptor]), the end or the failure on the main thread. [cancel] stops the download
 * once and tells [listener] that it is closed; so does the end of the owner's lifecycle.
 */
class NetworkDownloadManager(owner: LifecycleOwner) {

    var listener: ProgressListener? = null

    val running = AtomicBoolean(false)

    private var call: Call? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
            }
        })
    }

    fun start(url: String, progress: ProgressListener) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { progress.onFailed(e) }
            return
        }
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(progress)).build()
        val newCall = client.newCall(request)
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { if (running.get()) progress.onFailed(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { it.body?.source()?.readAll(okio.blackholeSink()) }
                    mainHandler.post { if (running.get()) progress.onCompleted(response.isSuccessful) }
                } catch (e: IOException) {
                    mainHandler.post { if (running.get()) progress.onFailed(e) }
                }
            }
        })
    }

    fun cancel() {
        if (running.compareAndSet(true, false)) {
            call?.cancel()
            listener?.onClose()
        }
    }
}
