package common.util.concurrent.main.handler

import android.os.Handler
import android.os.Looper

/** The app's main-thread handler (`AdCardsBinding.getInstance().post(...)` runs work on the main thread). */
class AdCardsBinding private constructor() : Handler(Looper.getMainLooper()) {
    companion object {
        private val handler by lazy { AdCardsBinding() }

        @JvmStatic
        fun getInstance(): AdCardsBinding = handler
    }
}
