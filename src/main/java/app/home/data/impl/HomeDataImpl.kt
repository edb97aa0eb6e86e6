/*
 * Supplies the home screen's tool lists: fixed id lists become Setting, ToolItem or DefaultRecord
 * objects, and saved lists are stored as Gson JSON in the key-value store's prefs and read back.
 * Every suspend method switches to AppInstances.dispatcher before building lists or touching the
 * store. Reads fall back to an empty list or a fixed default list when nothing parses. iconRes
 * maps the same ids to drawables, and pinnedIds is filled lazily by loadToolItems and kept for the
 * instance's lifetime.
 */
package app.home.data.impl

import com.google.gson.reflect.TypeToken
import app.data.home.HomeDataSource
import app.logging.LogUtil
import app.media.config.DefaultRecord
import app.media.config.ParcelRecord
import app.media.config.Setting
import app.res.drawable.DrawableRes
import app.storage2.KvStore
import app.tools.model.ToolItem
import app.util.text.decode.ByteStringDecoder
import core.coroutine.AppInstances
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import app.crypto.xor.StringDecoder

/**
 * Home data source backed by the key-value store.
 */
class HomeDataImpl : HomeDataSource {

    /**
     * Starts empty; loadToolItems fills it once with eight ids, and nothing here clears it, so
     * later calls reuse the same contents.
     */
    private val pinnedIds = mutableListOf<Int>()

    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so Gson builds ParcelRecord
     * objects rather than generic maps.
     */
    class LoadItemsTypeToken : TypeToken<List<ParcelRecord>>()
    class ItemListTypeToken : TypeToken<List<DefaultRecord>>()

    override suspend fun loadToolItems(): List<Setting> =
        withContext(AppInstances.dispatcher) {
            // Fixed display order; each id yields exactly one item, so the result always has three
            // entries in this order.
            val order = listOf(1, 22, 12)
            val items = mutableListOf<Setting>()
            for (id in order) {
                // ifEmpty runs its block only while pinnedIds is empty, so the eight ids are added
                // on the first check and later checks reuse the filled list.
                val pinned = (pinnedIds.ifEmpty {
                    pinnedIds.addAll(listOf(511, 111, 311, 211, 811, 711, 611, 411))
                    pinnedIds
                }).contains(id)

                // Pinned ids become ToolItem, others a plain Setting; both get 0L, false and the
                // isNotListed flag for the id.
                if (pinned) {
                    items.add(ToolItem(id, 0L, false, id.isNotListed()))
                } else {
                    items.add(Setting(id, 0L, false, id.isNotListed()))
                }
            }
            items
        }

    /**
     * Always returns null.
     */
    override suspend fun loadSettings(): List<Setting>? = null

    override suspend fun saveItems(items: List<Setting>): Boolean {
        return withContext(AppInstances.dispatcher) {
            // If serialization throws, an empty string is stored instead, and the method still
            // returns true.
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val store = KvStore.getInstance()
            store.prefs.encode(StringDecoder.decode(byteArrayOf(), 208), json)
            true
        }
    }

    override suspend fun loadItems(): List<ParcelRecord> {
        return withContext(AppInstances.dispatcher) {
            // A missing key returns the empty default, which skips parsing below.
            val json = KvStore.getInstance().prefs.decodeString(StringDecoder.decode(byteArrayOf(), 251), "")
            LogUtil.logPair(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 203) + json)
            val list: List<ParcelRecord>? = if (json.isNotEmpty()) {
                val listType = LoadItemsTypeToken().type
                try {
                    Gson().fromJson(json, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            // Null, empty and unparsable JSON all end as a new empty ArrayList, so callers never
            // receive null.
            if (list.isNullOrEmpty()) ArrayList() else list
        }
    }

    override suspend fun loadSavedItems(): List<DefaultRecord> {
        return withContext(AppInstances.dispatcher) {
            val json = KvStore.getInstance().prefs.decodeString(ByteStringDecoder.decode(byteArrayOf(), 87), "")
            LogUtil.logPair(StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 96) + json)
            val parsed: MutableList<DefaultRecord>? = if (json.isNotEmpty()) {
                val listType = ItemListTypeToken().type
                try {
                    Gson().fromJson(json, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null

            // Unlike loadItems, an empty or failed read falls back to eight default records
            // instead of an empty list.
            if (parsed == null || parsed.isEmpty()) {
                // default tools when nothing usable was saved
                val ids = listOf(19, 24, 20, 16, 26, 8, 23, 4)
                // For example, 19 is absent from isNotListed's list, so its record gets true,
                // while a listed id such as 2 gets false.
                ids.mapTo(mutableListOf()) { id -> DefaultRecord(id, 0L, false, id.isNotListed()) }
            } else parsed
        }
    }

    override suspend fun loadDefaultToolItems(): List<DefaultRecord> {
        return withContext(AppInstances.dispatcher) {
            // Six records in this order; all six ids are in isNotListed's list, so each flag is
            // false.
            val ids = listOf(2, 17, 18, 21, 25, 6)
            ids.mapTo(mutableListOf()) { id -> DefaultRecord(id, 0L, false, id.isNotListed()) }
        }
    }

    override suspend fun saveItemsLogged(items: List<Setting>): Boolean {
        return withContext(AppInstances.dispatcher) {
            val msg = StringDecoder.decode(byteArrayOf(), 101)
            // The decoded prefix is concatenated with the list size, e.g. three items append "3".
            val count = ByteStringDecoder.decode(byteArrayOf(), 55) + items.size
            LogUtil.logger.log(msg + " " + count)
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            LogUtil.logPair(ByteStringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 149) + json)
            // Same serialize-and-store step as saveItems, including storing an empty string on
            // failure and returning true.
            KvStore.getInstance().prefs.encode(StringDecoder.decode(byteArrayOf(), 20), json)
            true
        }
    }

    /**
     * Ids 18 and 811 share one icon; any unmatched id, e.g. 999, falls to the same icon as id 8.
     */
    override fun iconRes(id: Int): Int = when (id) {
        1    -> DrawableRes.ic_func_phone_speed
        22   -> DrawableRes.ic_func_power_save
        12   -> DrawableRes.ic_func_network_test
        2    -> DrawableRes.ic_func_cool_down
        17   -> DrawableRes.ic_func_tools
        18   -> DrawableRes.ic_func_album
        811  -> DrawableRes.ic_func_album
        21   -> DrawableRes.ic_func_wechat
        25   -> DrawableRes.ic_func_qq
        6    -> DrawableRes.ic_func_camera_check
        19   -> DrawableRes.ic_func_envelope_test
        24   -> DrawableRes.ic_func_shortvideo
        20   -> DrawableRes.ic_func_app_manager
        16   -> DrawableRes.ic_func_caton_opt
        26   -> DrawableRes.ic_func_signal_opt
        8    -> DrawableRes.ic_func_esidual_clean
        23   -> DrawableRes.ic_func_moblie_antivirus
        4    -> DrawableRes.ic_func_network_speed
        else -> DrawableRes.ic_func_esidual_clean
    }

    // true for ids outside the built-in tool set
    private fun Int.isNotListed(): Boolean = this !in listOf(
        211, 711, 111, 311, 411, 511, 611, 811,
        1, 2, 21, 22, 6, 25, 12, 17, 18
    )
}
