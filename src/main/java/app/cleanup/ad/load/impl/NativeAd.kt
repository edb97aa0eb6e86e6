package app.cleanup.ad.load.impl

import androidx.lifecycle.LifecycleOwner

/**
 * A loaded native ad as the ad loader hands it to a page that shows it: the page may listen for the user's
 * "not interested" choice on it and then take the ad's view away.
 */
interface NativeAd {

    fun setDislikeCallback(owner: LifecycleOwner, callback: DislikeCallback)

    /** What the user does with the ad's dislike menu. */
    interface DislikeCallback {
        fun onShow()

        fun onSelected(position: Int, value: String?)

        fun onCancel()
    }
}
