package app.notification.store

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.service.notification.StatusBarNotification

import app.crypto.xor.ByteStringDecoder
import app.model.ModeSetting
import app.model.FlagPair
import app.model.ResourceInfo
import app.model.Section

import support.text.StringPool
import androidx.lifecycle.MutableLiveData

object NotificationUtil {
    val itemsLazy by lazy { arrayListOf<ResourceInfo>() }
    val selectStateFlow = MutableLiveData<FlagPair>()
    val eventFlow by lazy { MutableLiveData<ModeSetting>() }
    val channelFlow = MutableLiveData<Section>()

    val cleanList = arrayListOf<ResourceInfo>()

    init {
        // The decoded values are discarded.
        ByteStringDecoder.decode(byteArrayOf(), 163)
        ByteStringDecoder.decode(byteArrayOf(), 255)
    }

    fun fromStatusBarNotification(sbn: StatusBarNotification): ResourceInfo? {
        val key = sbn.key
        val packageName = sbn.packageName
        val mainTitle = sbn.notification.extras.getString(StringPool.decode(byteArrayOf(), 97))
        val subTitle = sbn.notification.extras.getCharSequence(StringPool.decode(byteArrayOf(), 15))?.toString()
        val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) sbn.notification.smallIcon else null
        val time = sbn.postTime
        return if (mainTitle?.isNotEmpty() == true && icon != null) ResourceInfo(mainTitle, subTitle, time, packageName, key) else null
    }

    fun getItems(): ArrayList<ResourceInfo> = itemsLazy

    fun addItem(item: ResourceInfo) {
        getItems().add(0, item)
        selectStateFlow.postValue(FlagPair(false, true))
    }

    fun removeItem(item: ResourceInfo) {
        getItems().remove(item)
        if (getItems().isEmpty()) {
            selectStateFlow.postValue(FlagPair(true, true))
        }
    }

    fun isListenerEnabled(context: Context): Boolean {
        val name = context.packageName
        val enabledListeners = Settings.Secure.getString(context.contentResolver, ByteStringDecoder.decode(byteArrayOf(), 34))
        return enabledListeners != null && enabledListeners.contains(name)
    }
}
