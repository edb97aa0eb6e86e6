/*
 * View model that runs coroutine work while posting loading and error states to uiState, and holds
 * RxJava subscriptions until it is cleared.
 */
package ui.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel : ViewModel() {

    /**
     * Holds each Disposable passed to sendEvent until onCleared.
     */
    protected val eventBus = CompositeDisposable()

    /**
     * UI状态
     */
    val uiState = MutableLiveData<UiState>()

    /**
     * 发起请求
     * @param c 协程上下文
     * @param onError 协程被取消时的回调
     * @param block 请求执行的内容
     */
    fun launch(
        c: CoroutineContext = EmptyCoroutineContext,
        onError: ((Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(c) {
            try {
                // postValue is used, so this works from whatever thread the context c selects.
                uiState.postValue(ShowLoading)
                block()
                // Skipped when block throws; an ErrorState or onError takes its place.
                uiState.postValue(HideLoading)
            } catch (e: Exception) {
                // 取消交给 onError，其余异常转成 ErrorState
                if (e is CancellationException) {
                    // Only cancellation reaches onError; if onError is null, cancellation is
                    // caught silently.
                    onError?.invoke(e)
                } else {
                    // Any other exception becomes an ErrorState that carries its message, which
                    // may be null.
                    uiState.postValue(ErrorState(e.message))
                }
            }
        }
    }

    fun sendEvent(event: Disposable) {
        eventBus.add(event)
    }

    override fun onCleared() {
        Log.i(javaClass.simpleName, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 187))
        // Disposes all collected subscriptions; a Disposable added later through sendEvent is
        // disposed at once.
        eventBus.dispose()
    }

}
