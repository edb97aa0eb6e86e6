/*
 * Filters the ViewModel's selected FileItems by a keyword and pushes the result to the host's
 * showApps.
 */
package app.cleanup.ui.listener

import androidx.lifecycle.Observer
import app.model2.FileItem
import java.util.Locale

/**
 * SearchFilterObserver.kt：
 *
 * 将用户输入的搜索关键字应用于当前页面展示的数据：
 * - 若没有已选择的数据，则提交空结果；
 * - 若搜索关键字为空，则展示所有已选择的数据；
 * - 若不为空，则按包名执行不区分大小写的包含匹配，仅展示符合关键字的数据。
 */
class SearchFilterObserver(
    private val host: AppUsageFragment
) : Observer<String> {

    override fun onChanged(keyword: String?) {
        // 获取当前已选择的数据
        val selected = host.viewModel.selectedItems.value
        val result = mutableSetOf<FileItem>()

        // A null or empty selection shows an empty set and stops, whatever the keyword is.
        if (selected.isNullOrEmpty()) {
            // 没有已选数据时，清空列表
            host.showApps(result)
            return
        }

        // A null or empty keyword passes the selected set itself to showApps, not the fresh result
        // set.
        if (keyword.isNullOrEmpty()) {
            // 无搜索关键字时，展示全部数据
            host.showApps(selected)
        } else {
            // 对数据进行不区分大小写的包含匹配过滤
            for (item in selected) {
                // Case-insensitive substring match on packageName only: keyword "Tool" matches
                // "com.demo.toolbox".
                val match = item.packageName.lowercase(Locale.CHINA)
                    .contains(keyword.lowercase(Locale.CHINA))
                if (match) {
                    result.add(item)
                }
            }
            // 更新过滤后的结果
            host.showApps(result)
        }
    }
}
