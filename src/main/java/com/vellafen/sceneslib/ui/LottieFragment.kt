/*
 * Base fragment that turns three callback hooks into suspend steps for a StepRunner, which is
 * launched in lifecycleScope. Subclasses implement the observe hooks and must invoke each Consumer
 * they are given before the runner can move on. setPlaying receives false from the runner's cancel
 * handler and true from its complete handler.
 */
package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.func.Consumer
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.lib.base.core.common.helper.StepRunner

abstract class LottieFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseBindingFragment<T, VM>() {

    abstract fun setPlaying(isPlaying: Boolean)

    abstract fun observeStart(cb: Consumer<Boolean>)

    abstract fun observeCancel(cb: Consumer<Boolean>)

    abstract fun observeEnd(cb: Consumer<Boolean>)

    override fun initData() {
        val coroutineScope = lifecycleScope
        val runner = StepRunner(null)
        runner.onCancel = Runnable { setPlaying(false) }
        runner.onComplete = Runnable { setPlaying(true) }
        // 依次执行各步骤，每一步挂起直到回调返回结果
        runner.addStep(object : StepRunner.Step() {
            // Suspends until observeStart's callback fires; if it never fires, the step waits
            // until lifecycleScope is cancelled.
            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val stepCont = StepRunner.StepContinuation(cont)
                observeStart(Consumer { stepCont.resume(it) })
            }
        })
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val stepCont = StepRunner.StepContinuation(cont)
                observeCancel(Consumer { stepCont.resume(it) })
            }
        })
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean = suspendCoroutine { cont ->
                val stepCont = StepRunner.StepContinuation(cont)
                observeEnd(Consumer { stepCont.resume(it) })
            }
        })
        // The launched work is tied to the fragment's lifecycle, so the step chain is cancelled
        // when the fragment is destroyed.
        coroutineScope.launch {
            runner.execute()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
