/*
 * Loads hot search words, preferring a cached copy under one hour old and otherwise asking the
 * API, and exposes them as resource LiveData; it also routes a typed keyword to the search results
 * screen. fetchHotwords returns AdCardsBinding items, hotwordsSource holds that list, and hotwords
 * reduces it to a single entry. search records the keyword in keywordEvent, and only when the host
 * is a SearchActivity does it build arguments, dispatch an event and show a SearchResultFragment.
 * Fresh words are saved in viewModelScope, so fetchHotwords returns without waiting for the save.
 */
package app.search.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dn.common.core.data.resource.Resource
import app.base.common.core.arch.data.ResourceLiveData
import ui.base.BaseViewModel
import app.base.activity.CountdownDialogFragment
import app.lib.core.base.log.factory.LoggerFactory
import app.base.common.core.storage.cache.store.PageStore
import hotwords.api.ApiClient
import hotwords.api.SearchItem
import app.lifecycle2.EventDispatcher
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import app.search.ui.Hotword as AdCardsBinding
import quavilor.search.SearchActivity
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import util.json.gson.GsonUtils

class SearchViewModel : BaseViewModel() {

    val hotwordsSource = ResourceLiveData<List<AdCardsBinding>>()
    /**
     * Only the first item of a successful non-empty list becomes Success; a null value, an empty
     * success or any other non-loading state becomes Error, and both Error and Loading carry an
     * empty AdCardsBinding.
     */
    val hotwords: LiveData<Resource<AdCardsBinding>> = hotwordsSource.map {
        if (it == null) {
            Resource.Error("", AdCardsBinding())
        } else if (it.isSuccess() && !it.data.isNullOrEmpty()) {
            Resource.Success(it.data!!.first())
        } else if (it.isLoading()) {
            Resource.Loading(AdCardsBinding())
        } else {
            Resource.Error("", AdCardsBinding())
        }
    }

    val keywordEvent = androidx.lifecycle.MutableLiveData<CharSequence>()

    fun search(keyword: String, host: CountdownDialogFragment) {
        // This is set on every call, before the host check, so observers see the keyword even when
        // no fragment is shown.
        keywordEvent.value = keyword

        if (host is SearchActivity) {
            // An empty keyword is replaced by a fixed fallback for the event arguments, but the
            // bundle still receives the raw keyword.
            val kw = if (keyword.isNotEmpty()) keyword else O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 115)
            val bundle = Bundle()
            bundle.putString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 158), keyword)

            val args = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooO00oo(byteArrayOf(), 146, kw)
            args.put(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 71), kw)
            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooo0oOo(byteArrayOf(), 55, EventDispatcher.instance, args)

            val fragment = SearchResultFragment().apply {
                arguments = bundle
            }
            host.showFragment(fragment)
        }
    }

    suspend fun fetchHotwords(): List<AdCardsBinding> {
        val cacheKey = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 7)
        val cacheDao = PageStore.instance
        val cache = cacheDao.load(cacheKey)

        var isCacheExpire = true
        var hotwordList: List<SearchItem>? = null
        if (cache != null) {
            // With abs, a timestamp in the future also counts by its distance; for example, a
            // cache saved 90 minutes ago gives 5,400,000 ms, which is above 3,600,000, so it is
            // expired.
            isCacheExpire = abs(System.currentTimeMillis() - cache.timestamp) > TimeUnit.HOURS.toMillis(1L)
            // The cached list is parsed even when stale, so it can still be returned if the
            // request fails or brings nothing.
            hotwordList = GsonUtils.fromJsonList(cache.json, SearchItem::class.java)
        }
        if (isCacheExpire) {
            var requestFailed = false
            val latestList = try {
                ApiClient.apiService.getHotWords()
                    .first()
                    .result
                    ?.topWords
            } catch (e: Exception) {
                logger.error(e, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 210))
                requestFailed = true
                null
            }
            // A thrown exception skips both the warning and the save; only a non-empty response is
            // written to the cache.
            if (!requestFailed) {
                if (latestList.isNullOrEmpty()) {
                    logger.warn(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 9))
                } else {
                    viewModelScope.launch {
                        PageStore.instance.save(cacheKey, GsonUtils.getGson().toJson(latestList))
                    }
                }
            }
            // Keep the cached words when the request brings none
            if (!latestList.isNullOrEmpty()) {
                hotwordList = latestList
            }
        }

        // With no cache and no fresh words, the result is an empty list rather than null.
        if (hotwordList == null) return emptyList()

        return hotwordList.map { AdCardsBinding(it.keyword) }
    }

    private val logger
        get() = LoggerFactory.getLogger(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 110))
}
