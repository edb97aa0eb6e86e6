package app.notification.store

import android.graphics.drawable.Drawable

import app.model.AppEntry

import support.text.StringPool
import androidx.lifecycle.MutableLiveData

import runtime.coroutines.CoroutineUtils

object NotificationCache {
    val notificationKeys = arrayListOf<String>()

    val drawableCache = hashMapOf<String, Drawable>()
    val stringCache = hashMapOf<String, String>()
    var labelCache = hashMapOf<String, String>()

    val listeners = arrayListOf<AppEntry>()

    val contextLazy = lazy {
        CoroutineUtils.createContext()
    }

    val scope by lazy {
        CoroutineUtils.fromContext(contextLazy.value)
    }

    val notifyAppList by lazy { MutableLiveData<Any>() }

    init {
        // The decoded value is discarded.
        StringPool.decode(byteArrayOf(), 2)
    }
}
