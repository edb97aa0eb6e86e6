/*
 * Backs a tools menu screen by loading tool items from NotifyRepository into menuData, toggling
 * and saving each item's checked state, and turning a click into a logged event plus an action
 * chosen by the item's integer type. Loading starts from init in a coroutine, so menuData is null
 * until it finishes. Capability checks go through ServiceLocator's engine and only log their
 * result. Navigation, scene trimming and the torch have visible effects, and several paths fall
 * back to ToolsFailureDialog.
 */
package app.scenes.tools.listener

import androidx.lifecycle.MutableLiveData
import StringPool.decoder.StringDecoder
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.base.util.Logger
import app.base.util.ScopeUtil
import app.flashlight.FlashlightController
import app.notify.data.NotifyRepository
import app.permission.request.navigate
import app.scenes.core.ServiceLocator
import app.strings.calls.impl.StringCalls
import app.crypto.text.TextDecoder
import app.tools.dialog.ToolsFailureDialog
import app.tools.model.ToolItem
import app.tools.model.ToolItemList
import app.ui.base2.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.lifecycle2.EventDispatcher

class ToolsViewModel(val repository: NotifyRepository) : BaseViewModel() {
    /**
     * Null until loadToolsData finishes; updateMenuConfig reads it to decide what to save.
     */
    val menuData = MutableLiveData<ToolItemList?>()

    companion object {
        init {
            // Decodes once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 192)
        }
    }

    init {
        // The constructor returns at once, and menuData is assigned only when the load completes.
        ScopeUtil.launchScope(this) {
            menuData.value = loadToolsData()
        }
    }

    fun logFlashlightSupport(context: Context) {
        // Exceptions from the engine reach the caller; onToolClick catches them for type 211.
        val hasFlashlight = ServiceLocator.getInstance().createEngine().hasFlashlight(context)

        Logger.log(StringDecoder.decode(byteArrayOf(), 39), TextDecoder.decode(byteArrayOf(), 185) + hasFlashlight)
    }

    /**
     * Each item's iconRes is overwritten with repository.resolveLimit for its type, so icons come
     * from the repository and not from stored data; an empty load gives an empty ToolItemList.
     */
    suspend fun loadToolsData(): ToolItemList {
        val list = repository.load()
        list.forEach {
            it.iconRes = repository.resolveLimit(it.type)
        }
        return ToolItemList(list.toMutableList())
    }

    fun logCameraSupport(context: Context) {
        val hasCamera = ServiceLocator.getInstance().createEngine().hasCamera(context)

        Logger.log(StringDecoder.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 133) + hasCamera)
    }

    /**
     * Stamps the time, then flips checked; both branches notify the same position, so row 3
     * rebinds whether it goes from checked to unchecked or back.
     */
    fun updateMenuConfig(adapter: RecyclerView.Adapter<*>, position: Int, item: ToolItem) {
        item.updateTime = System.currentTimeMillis()
        if (!item.checked) {
            item.checked = true
            adapter.notifyItemChanged(position)
        } else {
            item.checked = false
            adapter.notifyItemChanged(position)
        }

        // Saves the whole list held in menuData, not just this item, and saves nothing if the menu
        // has not loaded or its items are null.
        ScopeUtil.launchScope(this) {
            val item = menuData.value ?: return@launchScope
            repository.save(item.items ?: return@launchScope)
        }
    }

    fun onToolClick(context: Context, item: ToolItem) {
        // Any type not listed gets the fallback label, so every click produces an event.
        val feature = when (item.type) {
            101 -> StringDecoder.decode(byteArrayOf(), 239)
            102 -> TextDecoder.decode(byteArrayOf(), 6)
            103 -> TextDecoder.decode(byteArrayOf(), 220)
            104 -> TextDecoder.decode(byteArrayOf(), 101)

            111 -> StringDecoder.decode(byteArrayOf(), 198)
            211 -> StringDecoder.decode(byteArrayOf(), 191)
            311 -> StringDecoder.decode(byteArrayOf(), 60)
            411 -> StringDecoder.decode(byteArrayOf(), 136)
            511 -> StringDecoder.decode(byteArrayOf(), 202)
            611 -> TextDecoder.decode(byteArrayOf(), 102)
            711 -> StringDecoder.decode(byteArrayOf(), 172)
            811 -> StringDecoder.decode(byteArrayOf(), 111)
            else -> StringDecoder.decode(byteArrayOf(), 169)
        }
        val event = StringCalls.newBundle(byteArrayOf(), 219, feature).apply {
            put(StringDecoder.decode(byteArrayOf(), 236), feature)
        }
        // The event is logged before the action below runs, even when the action then fails or the
        // type is unknown.
        StringCalls.logEvent(byteArrayOf(), 152, EventDispatcher, event)

        when (item.type) {
            111 -> {
                try {
                    logCameraSupport(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.show(context)
                }
            }

            211 -> {
                try {
                    logFlashlightSupport(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.show(context)
                }
            }

            311 -> {
                // Unlike the camera and flashlight branches, this check and the ones after it have
                // no try/catch, so an engine exception propagates out of onToolClick.
                val hasWifi = ServiceLocator.getInstance().createEngine().hasWifi(context)
                Logger.log(StringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 139) + hasWifi)
            }

            411 -> {
                val hasBluetooth = ServiceLocator.getInstance().createEngine().hasBluetooth(context)
                Logger.log(TextDecoder.decode(byteArrayOf(), 111), TextDecoder.decode(byteArrayOf(), 1) + hasBluetooth)

            }

            511 -> {
                // Uses the shared torchOn flag, turning the torch on when it is off and off when
                // it is on; a failing call shows the dialog instead of crashing.
                if (!FlashlightController.torchOn) {
                    try {
                        FlashlightController.enableTorch()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.show(context)
                    }
                } else {
                    try {
                        FlashlightController.disableTorch()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.show(context)
                    }
                }
            }

            611 -> {
                val hasLocation = ServiceLocator.getInstance().createEngine().hasLocation(context)
                Logger.log(TextDecoder.decode(byteArrayOf(), 242), TextDecoder.decode(byteArrayOf(), 126) + hasLocation)

            }

            711 -> {
                val hasVibrator = ServiceLocator.getInstance().createEngine().hasVibrator(context)
                Logger.log(TextDecoder.decode(byteArrayOf(), 77), TextDecoder.decode(byteArrayOf(), 184) + hasVibrator)

            }

            811 -> {

                val hasAudio = ServiceLocator.getInstance().createEngine().hasAudio(context)

                Logger.log(TextDecoder.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 223) + hasAudio)
            }

            101 -> {
                navigate(context, StringDecoder.decode(byteArrayOf(), 173))
            }

            102 -> {
                ScenesManager.getInstance().trim(context, 30)
            }

            103 -> {
                navigate(context, StringDecoder.decode(byteArrayOf(), 238))
            }

            104 -> {
                navigate(context, StringDecoder.decode(byteArrayOf(), 199))
            }

            else -> ToolsFailureDialog.show(context)
        }
    }
}
