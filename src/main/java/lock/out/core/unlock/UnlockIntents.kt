package lock.out.core.unlock

import android.content.Intent

/** The unlock extra that whoever opens the lock page puts in its intent. */
object UnlockIntents {
    const val EXTRA_UNLOCK = "unlock_pair"

    /** The unlock value the page was opened with, "" when there is none. */
    @JvmStatic
    fun unlockPair(intent: Intent?): String = intent?.getStringExtra(EXTRA_UNLOCK) ?: ""
}
