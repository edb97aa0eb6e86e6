package ad.loader.session

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.load.impl.AdCache
import ad.load.impl.DefaultTagProvider
import app.ad.controller.AdTask
import app.crypto.xor.StringDecoder
import app.log.tree.TagLogger
import app.util.queue.QueueHolder
import app.ad.loader.core.task.session.CleanViewHolder as AdLoader
import app.crypto.text.TextDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Queues ad tasks and hands those that pass the filters to a loader per placement.
 */
class AdLoadQueue private constructor() {
    /**
     * Loaders keyed by placement value.
     */
    private val pinnedIds = ConcurrentHashMap<String, AdLoader>()

    /**
     * Tasks waiting to be drained.
     */
    val queueHolder = QueueHolder<AdTask>()

    /**
     * True while the queue is being drained; a nested drain returns at once.
     */
    private val draining = AtomicBoolean(false)

    /**
     * The companion object of the enclosing class.
     */
    companion object {
        /**
         * The singleton instance of the current class, initialized with a new instance.
         */
        val instance by lazy {
            AdLoadQueue()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 60)
        }
    }

    /**
     * Returns the loader for the task's placement, creating it if needed; null when the placement value is empty.
     */
    fun getOrCreateLoader(task: AdTask): AdLoader? {
        val placementId: String = task.container.value
        if (placementId.isEmpty()) {
            return null
        }
        synchronized(this) {
            var loader = pinnedIds[placementId]
            if (loader == null) {
                loader = AdLoader(placementId)
                pinnedIds[placementId] = loader
            }
            return loader
        }
    }

    /**
     * Returns false if any filter intercepts the task's slot.
     */
    fun passesFilters(task: AdTask): Boolean {
        for (filter in AdCache.getInstance().filters) {
            if (filter.apply(task.container)) {
                TagLogger.info(
                    DefaultTagProvider.instance,
                    StringDecoder.decode(byteArrayOf(), 75),
                    StringBuilder().append(
                        TextDecoder.decode(byteArrayOf(), 104)
                    )
                        .append(task.container)
                        .append("")
                        .toString()
                )
                return false
            }
        }
        return true
    }

    /**
     * Join into the ad load queue.
     */
    fun enqueue(task: AdTask) {
        task.onStatusChanged2(AdStatus.LOAD_START)
        queueHolder.queue.add(task)
        drain()
    }

    /**
     * Drains the queue, passing each task to the loader of its placement.
     */
    @Synchronized
    fun drain() {
        if (draining.get()) {
            return
        }
        draining.set(true)
        while (true) {
            val task = queueHolder.queue.poll() ?: break
            if (!passesFilters(task)) {
                // filter failed.
                task.onStatusChanged2(AdStatus.LOAD_FAILED)
                continue
            }
            // one loader is kept per placement
            val loader = getOrCreateLoader(task)
            loader?.queueHolder?.queue?.add(task)
            // load next ad.
            loader?.doLoad(false)
        }
        draining.set(false)
    }
}
