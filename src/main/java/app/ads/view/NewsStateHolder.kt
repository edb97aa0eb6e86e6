/*
 * Keeps one shared news state; postState accepts a value only while none or EMPTY is held.
 */
package app.ads.view

import androidx.lifecycle.MutableLiveData
import com.tz.gg.zz.lock.empty.NewsState

object NewsStateHolder {
    @JvmField
    var newsState = MutableLiveData<NewsState>()

    @JvmStatic
    fun postState(state: NewsState) {
        if (null == newsState.value || NewsState.EMPTY == newsState.value) {
            // setValue must run on the main thread.
            newsState.value = state
        }
    }
}
