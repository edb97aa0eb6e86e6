/*
 * Drives social agent 1 of SocialManager for login and sharing, and saves a bitmap as a PNG file
 * off the main thread. Building an instance loads a stored boolean from the default MMKV into a
 * LiveData shared by all instances. It also registers the instance with the owner's lifecycle, so
 * onDestroy runs on ON_DESTROY. That callback removes the manager from ListenerRegistry and clears
 * listener. Login passes this manager to a UserInfoRequester. ShareCallback is the type that
 * listener holds.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.HashMap
import StringPool.StringDecoder.StringDecoder
import app.auth.model.UserAuthInfo
import app.player.listener.ListenerRegistry
import wxlogin.callback.UserInfoRequester
import com.base.library.core.app.action.ActionHandler
import app.base.di.AppComponentHolder
import app.logging.LogUtil
import app.lib.core.base.log.factory.LoggerFactory
import app.crypto.text.TextDecoder

class WXManager(context: Context, owner: LifecycleOwner) : LifecycleObserver {
    private var owner: LifecycleOwner = owner
    /**
     * The ActionHandler is built with the owner only on the first read of component.
     */
    private val componentLazy = lazy { ActionHandler(owner) }
    /**
     * The app component's gson is only resolved when value is first read.
     */
    val baseComponentLazy = lazy { AppComponentHolder.baseAppComponent.gson() }
    private val mmkv = MMKV.defaultMMKV()
    var listener: ShareCallback? = null
    /**
     * The reference is weak, so the manager does not keep the context alive.
     */
    var contextRef: WeakReference<Context> = WeakReference(context)

    val component: ActionHandler by componentLazy

    init {
        // If the key is absent, the value is false. Each new instance overwrites the shared value.
        agreementState.value = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 44), false)
        owner.lifecycle.addObserver(this)
    }

    companion object {
        private val agreementState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        // 预先解码字符串
        init {
            TextDecoder.decode(byteArrayOf(), 246)
            StringDecoder.decode(byteArrayOf(), 213)
        }

        val logger: LoggerFactory.Logger
            get() = LogUtil.tag(TextDecoder.decode(byteArrayOf(), 80))

        @JvmStatic
        fun login2(manager: WXManager) {
            val socialManager = SocialManager.getInstance()
            socialManager.login(1, UserInfoRequester(manager))
        }
    }

    fun login2() = login2(this)

    fun share2(i: Int, hashMap: HashMap<String, String>): Boolean {
        // If agent 1 is unavailable, a short toast is shown, nothing is shared, and the method
        // returns false.
        if (!SocialManager.getInstance().isSupportSocialAgent(1)) {
            Toast.makeText(
                AppComponentHolder.baseAppComponent.context(),
                StringDecoder.decode(byteArrayOf(), 202),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        // A new map is built, so the caller's map is left unchanged. The two fixed entries,
        // including i as a string, go in first. The caller's entries are copied afterwards, so a
        // caller key equal to either fixed key replaces it.
        val hashMap2: HashMap<String, String> = HashMap()
        hashMap2[TextDecoder.decode(byteArrayOf(), 249)] = StringDecoder.decode(byteArrayOf(), 3)
        hashMap2[StringDecoder.decode(byteArrayOf(), 15)] = i.toString()
        for (key in hashMap.keys) {
            hashMap2[key] = hashMap.getValue(key)
        }

        SocialManager.getInstance().share(hashMap2)

        return true
    }

    fun setAgreed(b: Boolean) {
        // Only storage is written here; agreementState keeps its current value.
        mmkv.encode(TextDecoder.decode(byteArrayOf(), 241), b)
    }

    interface ShareCallback {
        fun onResult(flag: Int, userAuthInfo: UserAuthInfo?)
    }

    /**
     * 创建Observable，在IO线程保存bitmap到指定路径
     * @param bitmap 要保存的bitmap
     * @param filePath 保存的文件路径
     * @return 在主线程发出文件路径的Observable
     */
    fun saveBitmapAsync(bitmap: Bitmap, filePath: String): Observable<String> {
        // The create block runs on the IO scheduler, and the path is delivered on the main thread.
        return Observable.create<String> { emitter ->
            val file = File(filePath)
            // Any existing file is deleted first, so the new PNG replaces it.
            if (file.exists()) file.delete()
            val fos = FileOutputStream(file)
            // PNG is lossless, so the quality value 90 is ignored. The bitmap is recycled only if
            // compression succeeds, and callers must not use it after that.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                fos.flush()
                fos.close()
                bitmap.recycle()
            }
            // The path is emitted whether or not compression succeeded.
            emitter.onNext(filePath)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.d(TextDecoder.decode(byteArrayOf(), 174))
        val registry = ListenerRegistry.instance
        // Locking the registry object serializes this removal with other code that locks the same
        // instance.
        synchronized(registry) {
            registry.listeners.remove(this)
        }
        listener = null
    }
}
