package app.lifecycle2

import androidx.lifecycle.MutableLiveData

/**
 * Hands on the result of the video unlock page (app.ad.flow.fragment.UnlockVideoFragment) when it closes: whether its
 * unlock switch was on. [unlockResult] keeps the last one; no built part reads it yet.
 */
object AppInstances {
    @JvmStatic
    fun instance(): AppInstances = this

    val unlockResult = MutableLiveData<Boolean>()

    fun dispatch(unlocked: Boolean) {
        unlockResult.postValue(unlocked)
    }
}
