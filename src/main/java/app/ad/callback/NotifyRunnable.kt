package app.ad.callback

/** Delivers a status on the main thread: `AdBaseCallback.notifyStatus` posts it when called from elsewhere. */
class NotifyRunnable(private val listener: AdStatusListener) : Runnable {
    override fun run() {
        listener.accept(true)
    }
}
