package com.vellafen.apiimpl.ad

import app.ad.cache.entry.AdEntry
import app.ad.click.ViewFactory
import app.ad.pool.AdPool
import app.ad.pool.AdRequestTask
import app.ad.slot.model.AdLoadRequest
import app.ad.slot.model.AdSlotInfo
import app.func.Consumer
import app.ui.banner.dialog.DialogCallback
import app.ui.banner.dialog.DialogHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * One ad request shown into a host: the slot's ad is requested through the pool, and each status of the request
 * is handed to the caller; closing the session releases the request and the host.
 */
class AdSession(
    private val request: AdLoadRequest,
    private val slot: AdSlotInfo,
    private val consumer: Consumer<AdEntry<AdLoadRequest>>
) : DialogCallback {

    private var host: DialogHost? = null
    private var task: AdRequestTask? = null

    fun start(host: DialogHost, fallback: ViewFactory?, parent: ViewFactory?) {
        this.host = host
        host.onComplete(this)
        val task = AdRequestTask(request, slot, consumer)
        this.task = task
        AdPool.getInstance().submit(task)
    }

    fun onStatusChanged(status: AdStatus, message: String) {
        task?.onStatusChanged(status, message)
    }

    override fun onPrepareAction(host: DialogHost, from: ViewFactory, to: ViewFactory): Boolean = false

    override fun onActionSelected(host: DialogHost, action: ViewFactory): Boolean = false

    override fun close() {
        task?.release()
        task = null
        host?.close()
        host = null
    }
}
