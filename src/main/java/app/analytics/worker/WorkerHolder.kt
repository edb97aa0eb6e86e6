package app.analytics.worker

import android.content.Context

/** Holds the provider of the on/off flag that `TimeWindowPolicy` sets by the hour, kept in the app's preferences. */
class WorkerHolder private constructor() {
    val providerLazy: Lazy<Provider> = lazy { Provider() }

    class Provider {
        fun getConsent(context: Context): Boolean = prefs(context).getBoolean(KEY, false)

        /** Keeps [consent]; whether it was written. */
        fun setConsent(context: Context, consent: Boolean): Boolean = prefs(context).edit().putBoolean(KEY, consent).commit()

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    companion object {
        /** Plain names: no caller shows them. */
        private const val PREFS = "worker_holder"
        private const val KEY = "consent"

        private val holder by lazy { WorkerHolder() }

        fun instance(): WorkerHolder = holder
    }
}
