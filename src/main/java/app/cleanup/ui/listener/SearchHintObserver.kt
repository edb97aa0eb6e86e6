/*
 * Shows sizeText with the ViewModel's current search text when that text is non-empty and starts
 * with neither of two decoded prefixes, and hides it otherwise.
 */
package app.cleanup.ui.listener

import android.view.View
import androidx.lifecycle.Observer
import app.manager.AppManagerActivity
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder

/**
 * SearchHintObserver.kt：
 *
 * 根据 ViewModel 中搜索文本的当前值控制 sizeText 的显示：
 * 文本非空且不以两个特定前缀开头时显示该文本，否则隐藏。
 */
class SearchHintObserver(
    private val host: AppManagerActivity
) : Observer<String> {
    /**
     * The delivered value t is ignored; every check reads viewModel.searchText.value again.
     */
    override fun onChanged(t: String) {
        val hasQuery = host.viewModel.searchText.value != ""
        val hasFirstPrefix = host.viewModel.searchText.value?.startsWith(
            StringDecoder.decode(byteArrayOf(), 213)
        )!!
        val shouldShowQuery = hasQuery && !hasFirstPrefix
        val hasSecondPrefix = host.viewModel.searchText.value
            ?.startsWith(TextDecoder.decode(byteArrayOf(), 68))!!
        // Both prefix checks run before this test, so each decode happens on every update.
        if (shouldShowQuery && !hasSecondPrefix) {
            host.sizeText.visibility = View.VISIBLE
            host.sizeText.text = host.viewModel.searchText.value
        } else {
            host.sizeText.visibility = View.GONE
        }
    }
}
