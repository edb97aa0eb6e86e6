/*
 * Loads hot search keywords on the IO dispatcher and publishes them to the view model's
 * hotwordsSource, either as a success list or as an error state.
 */
package app.search.ui

import com.dn.common.core.data.resource.Resource as UpdateState
import support.text.StringPool
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.search.ui.Hotword as HotWordsData

suspend fun loadSearchKeys(viewModel: SearchViewModel) {
    // ss is null only when the fetch throws; a null or empty fetch gives an empty list, which is
    // then published as a success.
    val ss = try {
        withContext(Dispatchers.IO) {
            val data = viewModel.fetchHotwords()
                ?.takeIf { it.isNotEmpty() } ?: return@withContext emptyList()

            // Keep at most the first 10 keys.
            val ret = if (data.size > 10) data.subList(0, 10) else data

            ret
        }
    } catch (e: Exception) {
        null
    }

    when {
        ss != null -> {
            viewModel.hotwordsSource.value = UpdateState.Success(
                ss.toList()
            )
        }

        // On failure, the state becomes an error only if it is not already one, so an existing
        // error stays as it is.
        viewModel.hotwordsSource.value?.isError() != true -> {
            val emptyList = mutableListOf<HotWordsData>()
            viewModel.hotwordsSource.value = UpdateState.Error(
                StringPool.decodeString(byteArrayOf(), 245),
                emptyList
            )
        }
    }

}
