package app.home

import O000O00O.o0oO0Ooo.oOo00Oo
import android.app.WallpaperManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import com.qq.e.base.IOutApp
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.zz.lock.empty.NewsState
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import app.crypto.xor.StringDecoder as ByteCodec
import core.TextCodec
import app.base.di.AppComponentHolder as AppHolder
import lock.common.chain.ActionChain
import lock.common.text.Texts
import lock.flags.OutFlags
import lock.out.core.base.Stats
import app.lifecycle2.WeightedPicker
import lock.out.core.base.config.ConfigStore
import lock.out.core.base.config.model.OutModel
import lock.out.core.event.RefreshEvent
import lock.out.core.page.ContentRepo
import lock.out.core.page.LockLog
import lock.out.core.page.OutDefaults
import app.ads.view.NewsStateHolder
import lock.out.core.page.empty.WallpaperFragment
import lock.out.core.page.news.FeedFragment
import lock.out.core.page.news.NewsFragment
import app.charge.ui.NewsStateObserver
import lock.out.core.page.news.OutItemHolder
import app.charge.ui.ScreenLifecycleObserver as PageLifecycleObserver
import lock.out.core.page.notify.NotificationHelper
import lock.out.core.state.OutState
import lock.out.core.state.RequestCloseEvent
import lock.out.core.swipe.SwipeBackActivity
import lock.out.core.swipe.SwipeFinishListener
import lock.out.core.swipe.SwipeLayout
import lock.out.core.unlock.UnlockIntents
import lock.sdk.page.VisibilityAware
import app.crash.DebugLog
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

/**
 * Reverses the chained XOR on the bytes (each byte was XORed with the one before it,
 * the first one with the key) and reads the result as UTF-8.
 */
private fun unmask(bytes: ByteArray, key: Int): String {
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}

open class HomeActivity
    : SwipeBackActivity(),
        KHReceiver.Callback2,
        VisibilityAware,
        IOutApp {
    companion object {
        val DEFAULT_TYPE: String

        val TYPE_SETTINGS: String

        val TYPE_WALLPAPER: String

        init {
            val defaultBytes = byteArrayOf()
            Texts.decodeInPlace(defaultBytes, 53)
            DEFAULT_TYPE = String(defaultBytes, Charsets.UTF_8)
            val settingsBytes = byteArrayOf()
            TYPE_SETTINGS = ByteCodec.decode(settingsBytes, 148, settingsBytes, Charsets.UTF_8)
            val wallpaperBytes = byteArrayOf()
            TYPE_WALLPAPER = ByteCodec.decode(wallpaperBytes, 169, wallpaperBytes, Charsets.UTF_8)
            Date(System.currentTimeMillis())
        }
    }

    /**
     * Waits for the repository check; a negative answer is reported before the chain goes on.
     */
    private class NetworkCheckAction(private val activity: HomeActivity) : ActionChain.Step() {
        override suspend fun run(): Boolean {
            return suspendCoroutine { continuation ->
                val signal = ActionChain.Signal(continuation)
                val check = ContentRepo.api().checkEnable(AndroidSchedulers.mainThread())
                check.subscribeBy(
                    onError = ErrorCallback(signal),
                    onSuccess = ResultCallback(signal, activity)
                )
            }
        }

        private class ResultCallback(
            private val signal: ActionChain.Signal,
            private val activity: HomeActivity
        ) : (Boolean) -> Unit {
            override fun invoke(p1: Boolean) {
                if (!p1) {
                    LockLog.logger().d(unmask(ByteArray(1), 53))
                    Stats.track(unmask(ByteArray(1), 205), activity.closeParams(20))
                }
                signal.resumeWith(Result.success(p1))
            }

        }

        private class ErrorCallback(private val signal: ActionChain.Signal) : (Throwable) -> Unit {
            override fun invoke(p1: Throwable) {
                LockLog.logger().e(p1, unmask(ByteArray(1), 236))
                signal.resumeWith(Result.success(true))
            }
        }
    }

    private var enabled = false
    var type = DEFAULT_TYPE
    private val receiverLazy = lazy { KHReceiver(this@HomeActivity) }
    private val logTag = oOo00Oo.o0OoOO(byteArrayOf(), 248)
    private val visible = AtomicBoolean(true)

    inner class BackCallback() : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            LockLog.logger().v(unmask(ByteArray(1), 73))
        }
    }

    override fun finish() {
        super.finish()
        LockLog.logger().v(unmask(ByteArray(1), 89))
    }

    override fun onUnlock(unlockKey: String) {
        LockLog.logger().d(unmask(ByteArray(1), 175))
        closePage()
    }

    override fun closePage() {
        if (isFinishing) {
            return
        }

        try {
            finish()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onVisibleChanged(shown: Boolean) {
        DebugLog.d(logTag, TextCodec.decode(byteArrayOf(), 158) + shown)
        visible.set(shown)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val createBytes = byteArrayOf()
        Texts.decodeInPlace(createBytes, 158)
        LockLog.logger().d(String(createBytes, Charsets.UTF_8))
        if (OutState.get().isBlocked()) {
            val blockedBytes = byteArrayOf()
            Texts.decodeInPlace(blockedBytes, 195)
            LockLog.logger().i(String(blockedBytes, Charsets.UTF_8))
            Stats.track(Texts.closeEvent(), closeParams(240))
        }
        if (UnlockIntents.unlockPair(intent).isEmpty()) {
            val pairBytes = byteArrayOf()
            Texts.decodeInPlace(pairBytes, 146)
            LockLog.logger().i(String(pairBytes, Charsets.UTF_8))
            Stats.track(Texts.closeEvent(), closeParams(241))
        }
        OutState.get().showing.compareAndSet(false, true)
        val eventBytes = byteArrayOf()
        Stats.track(ByteCodec.decode(eventBytes, 216, eventBytes, Charsets.UTF_8), emptyMap())
        applyFullScreen()
        onBackPressedDispatcher.addCallback(this, BackCallback())
        val scope = lifecycleScope
        val chain = ActionChain(null)
        chain.fallback = Runnable {
            finish()
        }

        // Picks a weighted item from the config and decides the page type from it and the network.
        chain.add(object : ActionChain.Step() {
            override suspend fun run(): Boolean {
                return suspendCoroutine { continuation ->
                    val signal = ActionChain.Signal(continuation)
                    val items = ConfigStore.current()?.model?.items ?: emptyList()
                    val picker = WeightedPicker<OutModel.Item>()
                    items.forEachIndexed { _, item ->
                        picker.add(WeightedPicker.Entry(item), item.weight)
                    }
                    val picked = try {
                        picker.pick()
                    } catch (e: Exception) {
                        Stats.track(unmask(ByteArray(1), 205), this@HomeActivity.closeParams(239))
                        LockLog.logger().i(TextCodec.decode(byteArrayOf(), 98))
                        OutModel.Item().also {
                            it.source = OutDefaults.DEFAULT_SOURCE
                            it.label = oOo00Oo.o0OoOO(byteArrayOf(), 73)
                        }
                    }
                    LockLog.logger().d("${unmask(ByteArray(1), 188)} $picked")
                    val current = OutItemHolder.current
                    current.compareAndSet(current.get(), picked)

                    if (picked.style != TextCodec.decode(byteArrayOf(), 103)) {
                        val context: Context = this@HomeActivity
                        val available = try {
                            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                            } else {
                                val info = manager.activeNetworkInfo
                                info != null && info.isConnected
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        if (available) {
                            if (picked.style == oOo00Oo.o0OoOO(byteArrayOf(), 187)) {
                                this@HomeActivity.type = TYPE_SETTINGS
                                enabled = picked.flag == oOo00Oo.o0OoOO(byteArrayOf(), 91)
                            } else {
                                this@HomeActivity.type = DEFAULT_TYPE
                            }
                        } else {
                            this@HomeActivity.type = TYPE_WALLPAPER
                        }
                    } else {
                        this@HomeActivity.type = TYPE_WALLPAPER
                    }
                    signal.resumeWith(Result.success(true))
                }
            }
        })
        // The window background follows the page type.
        chain.add(object : ActionChain.Step() {
            override suspend fun run(): Boolean {
                val window = this@HomeActivity.window
                window.setBackgroundDrawable(
                    if (this@HomeActivity.type == TYPE_WALLPAPER) {
                        val drawable: Drawable? = try {
                            WallpaperManager.getInstance(AppHolder.baseAppComponent.context()).drawable
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        drawable ?: ColorDrawable(0xff000000.toInt())
                    } else {
                        ColorDrawable(0x00000000)
                    }
                )
                return true
            }
        })
        chain.add(NetworkCheckAction(this))
        // Attaches the swipe layout and adds the fragment for the page type.
        chain.add(object : ActionChain.Step() {
            override suspend fun run(): Boolean {
                val lifecycle = this@HomeActivity.lifecycle
                val observer = PageLifecycleObserver(this@HomeActivity, lifecycle)
                lifecycle.addObserver(ObscureLifecycleEventObserverWrapper(observer))
                NewsStateHolder.newsState.value = NewsState.EMPTY
                NewsStateHolder.newsState.observe(
                    this@HomeActivity,
                    NewsStateObserver<NewsState>(this@HomeActivity)
                )
                if (swipeLayout == null || swipeLayout!!.parent == null) {
                    val layout = SwipeLayout(this@HomeActivity)
                    swipeLayout = layout
                    val listener = SwipeFinishListener(this@HomeActivity)
                    if (layout.listeners == null) {
                        layout.listeners = ArrayList()
                    }
                    layout.listeners!!.add(listener)
                    val root = window.decorView as ViewGroup
                    val content = root.getChildAt(0) as ViewGroup
                    root.removeView(content)
                    swipeLayout!!.addView(content)
                    root.addView(swipeLayout)
                }
                swipeLayout!!.setSwipeSensitivity(0.7f)

                var fragment: Fragment? = null
                val tag: String
                swipeLayout?.setSwipeGestureEnable(true)
                when {
                    this@HomeActivity.type == DEFAULT_TYPE -> {
                        tag = NewsFragment.TAG
                        fragment = NewsFragment()
                    }
                    this@HomeActivity.type == TYPE_WALLPAPER -> {
                        fragment = WallpaperFragment()
                        tag = TextCodec.decode(byteArrayOf(), 225)
                    }
                    this@HomeActivity.type == TYPE_SETTINGS -> {
                        swipeLayout?.setSwipeGestureEnable(false)
                        fragment = FeedFragment()
                            .also {
                                it.arguments =
                                    Bundle().also { bundle ->
                                        bundle.putBoolean(oOo00Oo.o0OoOO(byteArrayOf(), 197), enabled)
                                    }
                            }
                        tag = FeedFragment.TAG
                    }
                    else -> {
                        tag = NewsFragment.TAG
                    }
                }
                if (fragment != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(android.R.id.content, fragment, tag)
                    transaction.commit()
                    Stats.trackEvent(unmask(ByteArray(1), 213))
                    ContentRepo.prefetch(false)
                } else {
                    LockLog.logger().w(oOo00Oo.o0OoOO(byteArrayOf(), 247) + this@HomeActivity.type)
                    this@HomeActivity.closePage()
                }
                receiverLazy.value.observe(this@HomeActivity)

                return true
            }
        })
        scope.launch {
            chain.execute()
        }
    }

    fun applyFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attrs
        }
        window.apply {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LockLog.logger().d(unmask(ByteArray(1), 19))
        OutState.get().showing.compareAndSet(true, false)
        val notifyId = intent?.getIntExtra(NotificationHelper.EXTRA_ID, -1)
        if (notifyId != null) {
            NotificationHelper.cancel(notifyId)
        }
    }

    override fun onPause() {
        super.onPause()
        LockLog.logger().d("${unmask(ByteArray(1), 45)}${oOo00Oo.o0OoOO(byteArrayOf(), 219)}$isFinishing)")
        if (isFinishing) {
            OutState.get().showing.compareAndSet(true, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestClose(event: RequestCloseEvent) {
        LockLog.logger().d(unmask(ByteArray(1), 226))
        finish()
    }

    override fun onResume() {
        super.onResume()
        window?.setLayout(-1, -1)
        applyFullScreen()
        LockLog.logger().d(unmask(ByteArray(1), 16))
        if (OutFlags.shouldRefresh()) {
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyFullScreen()
        }
    }

    fun closeParams(i: Int): Map<String, String> = mapOf(
        TextCodec.decode(byteArrayOf(), 127) to "$i"
    )

    override fun isPageVisible(): Boolean {
        DebugLog.d(logTag, oOo00Oo.o0OoOO(byteArrayOf(), 225) + visible.get())
        return visible.get()
    }

    override fun getPriority(): Int = 1
}
