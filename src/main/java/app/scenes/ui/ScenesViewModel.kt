/*
 * Drives one scene screen. setTask resolves an Envelope to a SceneGuide through ScenesManager,
 * publishing the scene's host bundle on sceneEvents, or sets finishEvent when that lookup fails.
 * runTask then runs the bundle's entries one after another in a coroutine and reports progress
 * through a TriConsumer. It pads the run out to waitSeconds while waiting for adLoaded, which
 * loadAd fills from a preload. The animation methods play frame ranges from the scene config on a
 * LottieAnimationView and report completion through a Consumer; task and currentScene are
 * lateinit, so setTask must succeed before anything reads them.
 */
package app.scenes.ui

import StringPool.decoder.StringDecoder
import androidx.lifecycle.MutableLiveData
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import app.crypto.xor.ByteStringDecoder
import app.ad.dialog.AdLauncher
import app.ui.base2.BaseViewModel
import app.base.util.ScopeUtil
import app.ad.cache.entry.AdEntry
import ad.load.impl.AdLoader
import app.ad.slot.model.AdLoadRequest
import app.func.Consumer
import app.func.TriConsumer
import app.media.config.Envelope
import app.media.config.ResourceEntry
import app.media.config.SceneBundle
import app.media.config.SceneItem
import scenes.landing.guide.SceneGuide
import app.crash.DebugLog
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay

class ScenesViewModel : BaseViewModel() {
    private lateinit var task: Envelope
    private lateinit var currentScene: SceneGuide
    /**
     * Minimum length in seconds of a runTask pass; the wait after the entries only covers whatever
     * time is left of it.
     */
    val waitSeconds = 8
    val sceneEvents = MutableLiveData<SceneBundle>()
    /**
     * Null means no ad outcome yet: waitAdLoadEnd polls until this turns non-null, and loadAd or
     * waitAdLoadEnd's own fallback is what sets it.
     */
    val adLoaded = MutableLiveData<Boolean>()
    // The same state, under the name the junk scene observes it by.
    val visibilityState: MutableLiveData<Boolean> get() = adLoaded

    fun requireScene(): SceneGuide {
        return currentScene
    }

    fun getTask(): Envelope {
        return task
    }

    /**
     * Ids that ScenesManager returns no scene for are dropped, so null or empty ids give null,
     * while ids that all miss give an empty list.
     */
    fun getSceneList(): List<SceneGuide>? {
        val config = getTask()
        val idList = config.ids

        if (idList.isNullOrEmpty()) {
            return null
        }

        val resultList = mutableListOf<SceneGuide>()
        for (sceneId in idList) {
            val scene = ScenesManager.getInstance().getScene(sceneId)
            if (scene != null) {
                resultList.add(scene)
            }
        }

        return resultList
    }

    /**
     * A null envelope, or a type with no registered scene, leaves success false and sets
     * finishEvent; a scene whose host is null still counts as success, just without a sceneEvents
     * post.
     */
    fun setTask(taskInstance: Envelope?) {
        var success = false
        if (taskInstance == null) {
            DebugLog.logWarning(
                ByteStringDecoder.decode(byteArrayOf(), 186),
                StringDecoder.decode(byteArrayOf(), 26)
            )
        } else {
            // Assigned before the scene lookup, so task stays set even when the lookup fails and
            // finishEvent fires.
            task = taskInstance
            val scene = ScenesManager.getInstance().getScene(taskInstance.type)
            if (scene != null) {
                currentScene = scene
                scene.getHost()?.let {
                    sceneEvents.value = it
                }
                success = true
            } else {
                DebugLog.logWarning(
                    StringDecoder.decode(byteArrayOf(), 224),
                    "${StringDecoder.decode(byteArrayOf(), 251)}${taskInstance.type}]"
                )
            }
        }
        if (!success) {
            finishEvent.value = true
        }
    }

    /**
     * The callback receives (entry count, index just finished, true); an absent or empty bundle
     * reports (0, 0, true) after a two-second delay.
     */
    fun runTask(taskName: SceneBundle?, callback: TriConsumer<Int, Int, Boolean>) {
        ScopeUtil.launchScope(this) {
            val taskList = taskName?.entries
            if (taskList.isNullOrEmpty()) {
                delay(2000)
                callback.acceptTriple(0, 0, true)
                return@launchScope
            }
            val startTime = System.currentTimeMillis()
            // 串行执行
            for (index in 0 until taskList.size) {
                val task = taskList[index]
                // States 2 and 3 bracket each entry's block, and sceneEvents is posted again so
                // observers redraw with the changed state.
                task.state = 2
                sceneEvents.value = taskName
                task.block()
                task.state = 3
                // Progress for the last entry is held back here, so the final callback arrives
                // once, only after the minimum duration or the ad outcome.
                if (index < taskList.size - 1) {
                    sceneEvents.value = taskName
                    callback.acceptTriple(taskList.size, index, true)
                }
            }
            // Example: with 8 seconds and entries taking 3000 ms, waitTime is 5000 ms; entries
            // taking 9000 ms give -1000 and skip the wait entirely.
            val waitTime = waitSeconds * 1000L - (System.currentTimeMillis() - startTime)
            if (waitTime < 0) {
                sceneEvents.value = taskName
                callback.acceptTriple(taskList.size, taskList.size - 1, true)
                return@launchScope
            }
            // The Boolean result is ignored; the final callback runs whether the ad outcome
            // arrived or the wait timed out.
            waitAdLoadEnd(waitTime)
            callback.acceptTriple(taskList.size, taskList.size - 1, true)

        }

    }

    /**
     * Polls adLoaded every 100 ms until it is non-null or waitTime runs out; a timeout makes
     * result null, so false is returned. On timeout adLoaded is filled from AdLoader.isEnabled so
     * later observers see a value, but that fallback doesn't change the return.
     */
    suspend fun waitAdLoadEnd(waitTime: Long): Boolean {
        val result = kotlinx.coroutines.withTimeoutOrNull(waitTime) {
            // 等待结果
            while (adLoaded.value == null) {
                delay(100)
            }
            adLoaded.value ?: false
        }
        if (adLoaded.value == null) {
            adLoaded.value = AdLoader.getInstance().isEnabled(task.title ?: "")
        }
        return result == true
    }

    fun getSceneConfig(): ResourceEntry? {
        return currentScene.createDefaultConfig()
    }

    // The looping scene animation, under the name the junk scene calls it by.
    fun playScanAnimation(animView: LottieAnimationView, callback: Consumer<Boolean>) = loopSceneAnimation(animView, callback)

    // 播放场景气泡动画
    fun playSceneAnimation(animView: LottieAnimationView, callback: Consumer<Boolean>) {
        // A null config reports false; otherwise the file at config.path is loaded, and the small
        // box's width and height serve as the start and end frames, not as a size.
        val config = getSceneConfig()
        if (config == null) {
            DebugLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 247),
                ByteStringDecoder.decode(byteArrayOf(), 148)
            )
            callback.accept(false)
            return
        }
        animView.setAnimation(config.path)
        val bubbleBox = config.small
        // Without a small range the animation is loaded but never started, and the callback gets
        // true at once.
        if (bubbleBox == null) {
            callback.accept(true)
            return
        }
        animView.setMinAndMaxFrame(bubbleBox.width, bubbleBox.height)
        animView.speed = 1.0f
        animView.repeatCount = 0
        animView.repeatMode = LottieDrawable.RESTART
        // Removing every listener on end or cancel makes the callback fire once per play, but it
        // also drops any other listeners on the view.
        animView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    animView.removeAllAnimatorListeners()
                    callback.accept(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animView.removeAllAnimatorListeners()
                    callback.accept(true)
                }
            }
        )
        animView.playAnimation()
    }

    // 循环场景气泡动画
    fun loopSceneAnimation(animView: LottieAnimationView, callback: Consumer<Boolean>) {
        // Plays the medium range forever on whatever animation is already loaded; the callback is
        // only called when that range is missing, since an infinite loop sends no end event.
        val config = getSceneConfig()
        val bubbleBox = config?.medium
        if (bubbleBox == null) {
            callback.accept(true)
            return
        }
        animView.setMinAndMaxFrame(bubbleBox.width, bubbleBox.height)
        animView.speed = 1.0f
        animView.repeatCount = LottieDrawable.INFINITE
        animView.repeatMode = LottieDrawable.RESTART
        animView.playAnimation()
    }

    // 播放场景气泡动画
    fun playTaskAnimation(animView: LottieAnimationView, callback: Consumer<Boolean>) {
        val config = getSceneConfig()
        val bubbleBox = config?.large

        if (bubbleBox == null) {
            callback.accept(true)
            return
        }
        // The scene's source action runs before the large range plays, and is skipped when there
        // is no large range.
        currentScene.config.source?.invoke()
        animView.setMinAndMaxFrame(bubbleBox.width, bubbleBox.height)
        animView.speed = 1.0f
        animView.repeatCount = 0
        animView.repeatMode = LottieDrawable.RESTART
        animView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    animView.removeAllAnimatorListeners()
                    callback.accept(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animView.removeAllAnimatorListeners()
                    callback.accept(true)
                }
            }
        )
        animView.playAnimation()
    }

    fun downloadAssets(context: Context, callback: Consumer<Boolean>) {
        // With no title this logs and reports true without showing anything; otherwise the title
        // goes to AdLauncher.showAdUrl with an AdStatusHandler built from this view model, the id
        // and the callback.
        val adId = task.title
        if (adId.isNullOrEmpty()) {
            DebugLog.logWarning(
                ByteStringDecoder.decode(byteArrayOf(), 188),
                ByteStringDecoder.decode(byteArrayOf(), 164)
            )
            callback.accept(true)
            return
        }
        val tag = ByteStringDecoder.decode(byteArrayOf(), 3)
        // 解码内联的日志文本
        val bytes = ByteArray(6)
        // Walks from the last byte down to the second, XORing each with its predecessor, then XORs
        // the first with 88; the bytes are read as UTF-8 and lead the logged text.
        var index = 5
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 88).toByte()
        DebugLog.logWarning(
            tag,
            String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 53) + adId
        )
        AdLauncher.showAdUrl(
            context, adId, false,
            AdStatusHandler(this, adId, callback)
        )
    }

    /**
     * A null or empty title sets adLoaded false at once, ending waitAdLoadEnd's poll early.
     */
    fun loadAd() {
        val adId = task.title
        if (adId.isNullOrEmpty()) {
            adLoaded.value = false
            return
        }
        val listener = Consumer<AdEntry<AdLoadRequest>> { info ->
            DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 95), info.toString())
            // Only a status of ordinal 2 sets adLoaded; any other status leaves it null, so
            // waitAdLoadEnd falls back to isEnabled at its timeout.
            if (info.status.ordinal == 2) {
                adLoaded.value = AdLoader.getInstance().isEnabled(adId)
            }
        }
        AdLoader.getInstance().preload(adId, listener)
    }

    fun getSceneState(): SceneItem {
        return requireScene().config
    }

    /**
     * Renames the JVM getter to sceneState(), since getSceneState() would clash with the function
     * above.
     */
    @get:JvmName("sceneState")
    val sceneState: SceneItem get() = getSceneState()

    /**
     * Sets no frames and starts nothing: it attaches a one-shot listener, so the callback fires
     * when the view's current animation ends or is cancelled, for example through
     * playFinishAnimation.
     */
    fun playAnimation(animView: LottieAnimationView, callback: Consumer<Boolean>) {
        animView.repeatCount = 0
        animView.addAnimatorListener(object : AnimatorListenerAdapter() {

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animView.removeAllAnimatorListeners()
                callback.accept(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animView.removeAllAnimatorListeners()
                callback.accept(true)
            }
        })
    }

    // Ends the animation that playAnimation waits on, which tells its callback; with none running, tells this one.
    fun playFinishAnimation(animView: LottieAnimationView, callback: Consumer<Boolean>) {
        if (animView.isAnimating) {
            animView.cancelAnimation()
        } else {
            // With nothing running, a listener left by playAnimation is removed so it can't fire a
            // stale callback on a later play.
            animView.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }

    companion object {
        /**
         * Runs a decode once, when the companion is first initialized; the result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 210)
        }
    }
}
