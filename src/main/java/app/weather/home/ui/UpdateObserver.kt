/*
 * Reacts to each update state emitted to a home fragment by stopping its pull-to-refresh spinner,
 * then either queueing a background notification job or showing the update dialog.
 */
package app.weather.home.ui

import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dn.cxs.dragonking.weather.work.DirectUpdateNotificationWork
import app.base.util.Logger
import app.weather.common.core.data.update.UpdateState
import app.weather.databinding.TqFragmentAbsHomeBinding
import java.util.concurrent.TimeUnit

class UpdateObserver<T>(@JvmField val fragment: AbsHomeFragment<*>) : Observer<T> {
    override fun onChanged(t: T) {
        // Any T other than UpdateState throws ClassCastException here.
        val info = t as UpdateState
        val binding = fragment.binding as TqFragmentAbsHomeBinding
        binding.refreshing.setRefreshing(false)
        if(info.isNotifyRequired()){
            //创建更新通知任务, 1s后执行, 回退策略: 线性回退, 基准15s
            val context = fragment.requireContext()
            val uptRequest = OneTimeWorkRequestBuilder<DirectUpdateNotificationWork>()
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
                .build()
            // The fixed unique name with REPLACE cancels any still-pending request under that
            // name, so repeated emissions leave one queued job.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "upt:notify",
                    ExistingWorkPolicy.REPLACE,
                    uptRequest
                )
            Logger.tag("upt:notify")
                .log("enqueue update notification work. [1s]")
        }else if(!info.isForced()){
            info.showUpdateDialog()
        }
    }
}
