/*
 * Pages a list feed from mSource into pagesSubject as DataState values, mixing template entries
 * into each page. It also tells the channel view when a refresh starts, succeeds or fails.
 * loadPages keeps one load at a time through mLastLoadDisposable and picks the page number from
 * pageIndex. It maps each item into a view entry, then on the main thread either replaces or
 * appends the shown list. requestNextPage runs a separate chain keyed on pageNumber and keeps its
 * subscription in disposables, which onCleared disposes.
 */
package app.ad.loader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ad.loader.ListApi
import app.ads.cpu.feed.view.CpuAdContent
import app.ads.cpu.feed.view.CpuAdViewItem
import app.ads.nativead.template.layout.view.ImageTextTemplate
import app.ads.nativead.template.layout.view.MediaTemplate
import app.ads.nativead.template.layout.view.ViewTypes
import app.analytics2.AppKeys
import app.common.base.arch.mvvm.config.Settings
import app.common.base.arch.mvvm.state.DataState
import app.common.base.arch.mvvm.state.ResultLiveData
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import app.route.model.RouteEntry
import app.widget.item.TemplateEntry
import app.ad.loader.ChannelApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedList

/**
 * 资讯载入器
 */
class AdLoader(
  private val mSource: ListApi,
  private val view: ChannelApi,
  private val settings: Settings
) : ViewModel() {
  /**
   * Non-null while a loadPages request is running and cleared when that chain ends; checked so a
   * second load cannot start alongside it.
   */
  private var mLastLoadDisposable: Disposable? = null
  private val pagesSubject = ResultLiveData<List<Any>>()
  private val pageNumber = MutableLiveData<Int>()
  private val queue = PageIdQueue()
  /**
   * Counts successful loads since the last refresh; a non-refresh request asks for pageIndex + 1.
   */
  private var pageIndex = 0
  private val disposables = CompositeDisposable()

  /**
   * 数据加载
   */
  fun loadPages(isRefresh: Boolean) {
    // A refresh resets paging and cancels any running load, but fetches page 0 only when nothing
    // is loaded yet. For example, a refresh with items already shown gives realRefresh false and
    // page = 0 + 1 = 1.
    val realRefresh = if (isRefresh) {
      pageIndex = 0
      queue.ids.clear()
      mLastLoadDisposable?.dispose()
      pagesSubject.value?.data.isNullOrEmpty()
    } else {
      false
    }
    // The refresh branch has already disposed the old load, so this check only stops a load-more
    // call while another load is still running.
    if (mLastLoadDisposable?.isDisposed == false) return
    val page = if (realRefresh) 0 else pageIndex + 1
    mLastLoadDisposable = mSource.loadPage(page, 10)
      .doOnSubscribe {
        val bytes = byteArrayOf()
        for (index in 21 downTo 1) {
          bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (138 xor bytes[0].toInt()).toByte()
        AppKeys.createCacheEntry().log(String(bytes, Charsets.UTF_8))
      }
      .map { result ->
        result.map { data -> if (data is CpuAdContent) CpuAdViewItem(StringDecoder.decode(byteArrayOf(), 154), data) else RouteEntry(StringDecoder.decode(byteArrayOf(), 57), data) }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .oOo00OoO { mLastLoadDisposable = null }
      .doOnSubscribe {
        // On refresh the view is connected here and disconnected again when the new list replaces
        // the old one.
        if (isRefresh) {
          view.connect()
        }
      }
      .subscribe({
        pageIndex++
        val newResult = it.toMutableList()
        val styleBytes = byteArrayOf()
        for (index in 11 downTo 1) {
          styleBytes[index] = (styleBytes[index].toInt() xor styleBytes[index - 1].toInt()).toByte()
        }
        styleBytes[0] = (23 xor styleBytes[0].toInt()).toByte()
        val style = String(styleBytes, Charsets.UTF_8)
        // The second index counts the entry added first, so with 10 items the templates land at 2
        // and 6 in a list of 12.
        newResult.insertItem(2, style)
        newResult.insertItem(6, style)
        if (isRefresh) {
          pagesSubject.value = DataState.Success(newResult)
          view.disconnect()
        } else {
          val currentList = (pagesSubject.value?.data ?: emptyList()).toMutableList()
          currentList.addAll(newResult)
          pagesSubject.value = DataState.Success(currentList)
        }
        val logger = AppKeys.createCacheEntry()
        val prefixBytes = byteArrayOf()
        for (index in 18 downTo 1) {
          prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
        }
        prefixBytes[0] = (prefixBytes[0].toInt() xor 16).toByte()
        logger.log(
          String(prefixBytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 216) + newResult.size +
            TextDecoder.decode(byteArrayOf(), 123) + (pagesSubject.value?.data?.size ?: 0)
        )
      }, { error ->
        AppKeys.createCacheEntry().error(error, StringDecoder.decode(byteArrayOf(), 187))
        val liveData = pagesSubject
        var state = liveData.value
        // keep the loaded pages, only report a failure when nothing is shown
        if (state?.data.isNullOrEmpty()) {
          val bytes = byteArrayOf()
          for (index in 12 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
          }
          bytes[0] = (bytes[0].toInt() xor 182).toByte()
          state = DataState.Failure(String(bytes, Charsets.UTF_8), null)
        }
        liveData.value = state
        val current = pagesSubject.value
        // Only a refresh whose state ended as null or a failure tells the view; a failed load-more
        // stays silent.
        if ((current == null || current.isFailure()) && isRefresh) {
          view.onLoadFailed()
        }
      })
  }

  /**
   * Draws a random style from ViewTypes.STYLES; style 3 gets an image-text template and any other
   * style a media template.
   */
  fun MutableList<Any>.insertItem(i: Int, text: String) {
    val style = ViewTypes.STYLES[(Math.random() * ViewTypes.STYLES.size).toInt()]
    val data = when (style) {
      3 -> ImageTextTemplate()
      else -> MediaTemplate()
    }
    // Clamps the index to the list end, so with one item an insert at 2 appends at index 1.
    add(if (i <= size) i else size, TemplateEntry(text, data))
  }

  /**
   * 请求下一页
   */
  fun requestNextPage() {
    // A null pageNumber makes this a no-op; clearing it before subscribing stops repeated calls
    // from starting duplicate requests until a new value arrives.
    val page = pageNumber.value
    if (page != null) {
      pageNumber.value = null
      NextPageContext.INSTANCE
      val disposable = oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.oOOooO0o.oOo00OoO.oOo00OoO(NextPageSource.INSTANCE)
        .subscribeOn(oOOO00O0.oOo00Oo.oOo00Oo.oo0OoOo.oOo00Oo.oOOoooOo_3)
        .flatMap(NextPageMapper.INSTANCE, false, Int.MAX_VALUE)
        .doOnSubscribe(NextPageSubscribeLogger.INSTANCE)
        .observeOn(AndroidSchedulers.mainThread())
        .oOo00OoO(NextPageDoneAction(this))
        .subscribe(ResultConsumer(this, page), NextPageErrorConsumer.INSTANCE)
      // Tracked so onCleared disposes it; the loadPages chain is held only in mLastLoadDisposable.
      disposables.add(disposable)
    }
  }

  /**
   * 销毁
   */
  override fun onCleared() {
    disposables.dispose()
  }

  class PageIdQueue {
    val ids = LinkedList<Int>()
  }
}
