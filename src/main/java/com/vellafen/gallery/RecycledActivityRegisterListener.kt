/*
 * Handles a click by taking the activity's current selection, showing a loading dialog that
 * outside touches cannot cancel, and running a two-step StepRunner in the activity's lifecycle
 * scope. The first step posts a live event and then, on the IO dispatcher, submits a RemoveItemJob
 * for each selected item. The second step, on the main dispatcher, dismisses the loading dialog
 * and shows a CleanupConfirmDialog listing the items. It then updates SelectionStore and posts
 * BooleanFlag(true) on the default EventBus. Both steps read the same selection, captured once at
 * click time.
 */
package com.vellafen.gallery

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.recycled.RecycledActivity
import app.ui.base.BackKeyListener
import app.store.LiveEventHelper
import app.recycle.db.entity.RecycledItem
import app.cleanup.dialog.click.CleanupConfirmDialog
import app.recycle.util.BooleanFlag
import app.gallery.job.SerialExecutor
import app.gallery.job.Task
import app.gallery.job.recycled.ItemHolder
import app.gallery.job.recycled.RemoveItemJob
import app.gallery.job.SelectionStore
import app.lib.base.core.common.helper.StepRunner
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RecycledActivityRegisterListener(private val activity: RecycledActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Read once here; both steps use this same reference rather than re-reading the activity.
        val selection = RecycledActivity.selectItems(activity)
        val loadingText = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 31)
        activity.loadingDialog().setMessage(loadingText)
        if (!activity.loadingDialog().isShowing) {
            activity.loadingDialog().show()
        }
        // Key presses go to BackKeyListener, and outside touches are ignored, so the dialog stays
        // up until the second step dismisses it.
        activity.loadingDialog().setOnKeyListener(BackKeyListener)
        activity.loadingDialog().setCanceledOnTouchOutside(false)
        val scope = activity.lifecycleScope
        // Both steps are added before execute is called at the end.
        val runner = StepRunner(null)
        // 第一步：在后台逐个删除选中的项目
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                LiveEventHelper.INSTANCE.post(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 183))
                // The wrapper is resumed with true only after the loop has handed a job for every
                // item to its executor.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    for (item in selection) {
                        // Each item gets its own SerialExecutor, built fresh inside the loop.
                        val serialExecutor = SerialExecutor()
                        val holder = ItemHolder(item)
                        serialExecutor.execute(
                            RemoveItemJob(Task.TaskHolder(holder.value))
                        )
                    }
                    stepContinuation.resume(true)
                }
            }
        })
        // 第二步：回到主线程，关闭加载框并展示结果
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The isShowing check skips dismiss when the dialog is already closed.
                    if (activity.loadingDialog().isShowing) {
                        activity.loadingDialog().dismiss()
                    }
                    // The selection is copied into a new ArrayList before it is passed to
                    // setItems.
                    val items = ArrayList<RecycledItem>()
                    items.addAll(selection)
                    val confirmDialog = CleanupConfirmDialog()
                    confirmDialog.setItems(
                        items,
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 48)
                    )
                    confirmDialog.show(
                        activity.supportFragmentManager,
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 107)
                    )
                    SelectionStore.getInstance().update(selection, true)
                    EventBus.getDefault().post(BooleanFlag(true))
                    stepContinuation.resume(true)
                }
            }
        })
        // Running the runner in lifecycleScope ties both steps to the activity's lifecycle.
        scope.launch {
            runner.execute()
        }
    }
}
