/*
 * Routes a tapped menu item in two steps. dispatch first resets an item whose flags or extra are
 * set, saves pendingItems as a timestamped SyncBatch and posts the position to countData. It then
 * branches on the item's type. Types 0, 1 and 3 each check one ad config flag and either send a
 * local broadcast or show a toast. Type 2 opens an ARouter route and calls canPlay on it. Types 4
 * and 5 build parameters, pass them with EventDispatcher and navigate. StatusLogger logs each
 * AdStatus it is given.
 */
package app.ad.action

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import app.config.OnlineConfig2
import app.func.Consumer
import app.lifecycle2.EventDispatcher
import app.mine.menu.log.DebugLog
import app.mine.menu.model.ParcelableMenuItem
import app.mine.menu.model.SyncBatch
import app.permission.request.navigateWithParam
import app.sync.store.StoreHolder
import app.ui.base2.BaseViewModel
import app.ui.toast.ToastUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date

/**
 * 广告/功能分发入口
 */
class AdActionDispatcher(val repository: StoreHolder) : BaseViewModel() {

    companion object {
        /**
         * Item type that dispatch sends to handleDefaultRoute; ActionLambda also reads this
         * constant.
         */
        const val DEFAULT_TYPE = 0

        /**
         * Runs once, when the companion object is initialized.
         */
        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 125)
        }
    }

    val itemsData = MutableLiveData<List<Any>>()
    /**
     * Receives the position of each dispatched item whose flags or extra had to be cleared.
     */
    val countData = MutableLiveData<Int>()
    /**
     * Points at the single StatusLogger object, so every dispatcher instance shares the same
     * logger.
     */
    val statusConsumer = StatusLogger

    /**
     * List saved as a SyncBatch when a flagged item is dispatched; while null, the save is skipped
     * but the item is still reset and its position still posted.
     */
    var pendingItems: List<ParcelableMenuItem>? = null

    /**
     * 先保存项→再上报→再路由
     */
    fun dispatch(context: Context, position: Int, item: ParcelableMenuItem) {
        // Either a non-zero flags or a non-empty extra triggers the reset. For example, flags 2
        // with extra "" enters here, and both fields are then cleared, so dispatching the same
        // item again skips this block.
        if (item.flags != 0 || item.extra.isNotEmpty()) {
            item.flags = 0
            item.extra = ""
            pendingItems?.let {
                val batch = SyncBatch(it, Date().time)
                repository.kvStore.value.save(batch)
            }
            // LiveData.setValue must be called on the main thread, so dispatch has to run there.
            countData.setValue(position)
        }

        // Types other than 0 to 5 match no branch and do nothing beyond the reset above.
        when (item.type) {
            DEFAULT_TYPE -> handleDefaultRoute(context)
            1 -> handleSecondRoute(context)
            2 -> handleH5Route(context)
            3 -> handleCcyRoute(context)
            4 -> {
                // The fetched value is used twice: it builds the params, then is stored in them
                // again under a second key before the params go out with EventDispatcher and
                // navigation starts.
                val value = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 142)
                val params = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooO00oo(byteArrayOf(), 183, value)
                params.put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 120), value)
                o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooo000(byteArrayOf(), 71, EventDispatcher, params)
                navigateWithParam(
                    context,
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 39),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 164)
                )
            }
            // Same steps as type 4, but with its own numbers and ooooooO0 instead of ooO00oo to
            // build the params.
            5 -> {
                val value = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 125)
                val params = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooooO0(byteArrayOf(), 251, value)
                params.put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 239), value)
                o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooo000(byteArrayOf(), 227, EventDispatcher, params)
                navigateWithParam(
                    context,
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 253),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 55)
                )
            }
        }
    }

    /*─────────────────── 内部方法 ───────────────────*/
    private fun handleDefaultRoute(context: Context) {
        EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 226))
        // Comparing with true means a missing config cache, a missing adConfig or a false result
        // all lead to the toast.
        val canLottery = OnlineConfig2.configCache.value
            ?.adConfig?.isLottery() == true

        if (canLottery) {
            // LocalBroadcastManager delivers the intent only to receivers registered inside this
            // app's process.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 85)))
        } else {
            ToastUtils.postToast(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 105))
        }
    }

    private fun handleSecondRoute(context: Context) {
        EventDispatcher.logMessage(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 160))
        val canOpen = OnlineConfig2.configCache.value
            ?.adConfig?.isGgl() == true

        if (canOpen) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 97)))
        } else {
            ToastUtils.postToast(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 129))
        }
    }

    private fun handleH5Route(context: Context) {
        EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 74))
        val canPhone = OnlineConfig2.configCache.value
            ?.adConfig?.isPhone() == true

        // If navigation returns nothing or an object that is not an H5Play, the safe cast gives
        // null, so nothing happens and no toast is shown.
        if (canPhone) {
            (com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 151))
                .navigation() as? H5Play)
                ?.canPlay(context)
        } else {
            ToastUtils.postToast(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 44))
        }
    }

    private fun handleCcyRoute(context: Context) {
        EventDispatcher.logMessage(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 96))
        val canCcy = OnlineConfig2.configCache.value
            ?.adConfig?.isCcy() == true

        if (canCcy) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 35)))
        } else {
            ToastUtils.postToast(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 100))
        }
    }

    /*───────────── 内部状态观察者 ─────────────*/
    object StatusLogger : Consumer<AdStatus?> {
        override fun accept(t: AdStatus?) {
            // Each status is logged, including null, which string concatenation writes as "null".
            DebugLog.log(
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 192),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 47) + t
            )
            // A null status gives a null ordinal, which never equals 3, so only a non-null fourth
            // AdStatus constant reaches this message.
            if (t?.ordinal == 3) {
                EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 40))
            }
        }
    }
}
