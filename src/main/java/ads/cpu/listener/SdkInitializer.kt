package ads.cpu.listener

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk
import app.module.news.widget.search.SearchHelper

/**
 * The news SDK's entry. [composeValue] makes the search page of a keyword typed on the hot-word input page: the
 * search address that the system property `news.search` names, followed by the URL-encoded keyword.
 */
object SdkInitializer {

    /** Whether the content SDK has started, as its start listener (`SdkInitCallback`) last told. */
    @JvmField
    val initState = InitState()

    class InitState : MutableLiveData<Boolean>() {
        fun setInitialized(initialized: Boolean) = postValue(initialized)
    }

    /** The search page's address for [keyword], or null when there is no keyword to search. */
    @JvmStatic
    fun composeValue(keyword: String): String? {
        val text = keyword.trim()
        if (text.isEmpty()) return null
        return System.getProperty("news.search", "") + SearchHelper.encodeKeyword(text)
    }

    /** Starts the content SDK with its config (null when none was loaded); its start listener ([SdkInitCallback]) reports the outcome. */
    @JvmStatic
    fun initialize(context: Context, config: String?) = DPSdk.init(context, config, SdkInitCallback.INSTANCE)

    /** [initialize] under the name the news page's observer calls it. */
    @JvmStatic
    fun initSdk(context: Context, config: String?) = initialize(context, config)
}
