/*
 * Holds the per-category state for the news tabs: the newsList LiveData, the category type and
 * name, and an optional player. NewsFragment sets all of these before it starts loading.
 */
package app.news.hot.tabs

import androidx.lifecycle.MutableLiveData
import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.model.pair.NavHost
import app.model.pair.StringPair
import app.news.cache.NewsCacheManager
import app.news.data.NewsConfigConstants
import app.ui.base3.LaunchViewModel

/**
 * 承载对应分类的新闻列表。
 */
class NewsViewModel(
    val repository: NewsConfigConstants,
) : LaunchViewModel() {

    /** 这个 ViewModel 负责展示的新闻列表。 */
    val newsList: MutableLiveData<ApiResult<List<StringPair>>> = MutableLiveData()

    /** 当前分类的类型，默认 -1。 */
    var type: Int = -1

    /** 分类名，用于在 ComponentHub 里查找 player。 */
    var category: String = ""

    /** 分类对应的 player，可能为 null。 */
    var player: NavHost? = null

    // ViewModel 被清除时回调
    override fun onCleared() {
        // 类型为 0 时清空 NewsCacheManager 中的数据。
        if (type == 0) {
            // type stays -1 unless it is assigned. So the cache is cleared only when the fragment
            // stored type 0, which also happens when its arguments had no type.
            NewsCacheManager.getInstance().load(null)
        }
    }

    companion object {
        init {
            // 类加载时执行的解码调用，结果未使用。
            StringDecoder.decode(byteArrayOf(), 82)
        }
    }
}
