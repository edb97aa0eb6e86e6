package app.ad.loader

import app.storage.prefs.AppContext
import com.google.gson.reflect.TypeToken
import json.GsonProvider

/** The feed's channel list as last kept ([ListSizeSingle] writes it as JSON): [read] gives null when none is kept. */
object FeedCache {
    val store: KeyValueStore by lazy { DiskStringCache(AppContext.context) }

    const val storageKey = "feed_channels"

    fun read(): List<StatusInfo>? = try {
        GsonProvider.gson().fromJson<List<StatusInfo>>(store[storageKey], object : TypeToken<List<StatusInfo>>() {}.type)
    } catch (e: Exception) {
        null
    }
}
