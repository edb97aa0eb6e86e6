/*
 * Keeps tasks in a priority queue with the highest priority at the head, and starts the head task
 * once it is in state 1. enqueue and cancel both end by passing the current head to process.
 * process either runs the task at once, refuses it while a higher-priority task waits, or posts it
 * to a main-looper handler with a delay. handleMessage feeds that posted task back into process.
 * burstCount is shared across calls and counts how often in a row the head was found busy.
 */
package app.taskqueue

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.executor.WeakHandler
import app.crypto.xor.ByteStringDecoder
import app.lib.core.base.log.factory.LoggerFactory
import app.lib.core.base.log.factory.LoggerFactory.Logger
import app.crypto.xor.StringDecoder
import runtime.coroutines.CoroutineUtils
import java.util.PriorityQueue

object MessageScheduler : Handler.Callback {
    val label = unmask(byteArrayOf(), 55)
    val logger: Logger = LoggerFactory.getLogger(unmask(byteArrayOf(), 143))

    val queue: PriorityQueue<Task> by CoroutineUtils.buildLazy { PriorityQueue<Task>(5,
        PriorityComparator
    ) }
    val handler: Handler by CoroutineUtils.buildLazy { WeakHandler(this, Looper.getMainLooper()) }

    /**
     * Only code 1, posted by process, is handled: its obj is the waiting Task, rerun with
     * checkPriority true so it is not delayed again. Every message is reported as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            logger.i(unmask(byteArrayOf(), 154) + msg.obj)
            process(msg.obj as Task, true)
        }
        return true
    }

    fun process(task: Task, checkPriority: Boolean) {
        // Any state other than 1 means the task has already started, so this call only counts
        // toward burstCount.
        if (task.state != 1) {
            // The head task is still busy; after too many retries it is dropped
            if (burstCount > 3) {
                logger.i(ByteStringDecoder.decode(byteArrayOf(), 255))
                cancel(task.id)
            } else {
                burstCount++
            }
            logger.i(unmask(byteArrayOf(), 36, 49) + " " + task + ByteStringDecoder.decode(byteArrayOf(), 86) + burstCount)
            return
        }
        burstCount = 0
        // Only a priority-1 task coming from enqueue or cancel waits: priority 1 with
        // checkPriority false gives 150 ms, while priority 2 or a call from handleMessage gives 0.
        val delay = if (checkPriority || task.priority != 1) 0L else 150L
        logger.i(unmask(byteArrayOf(), 11, 161) + "," + task + unmask(byteArrayOf(), 15, 108) + delay)

        if (delay == 0L) {
            // A queued task with a higher priority goes first
            if (queue.any { it.priority > task.priority }) {
                logger.i(unmask(byteArrayOf(), 11, 161) + " " + task.name + " " + unmask(byteArrayOf(), 27, 116))
                return
            }
            logger.i(ByteStringDecoder.decode(byteArrayOf(), 170) + task.state + StringDecoder.decode(byteArrayOf(), 9) + task)
            if (task.state == 1) {
                logger.iF(task.toString() + StringDecoder.decode(byteArrayOf(), 12))
                // State is set to 2 before run, so a process call made from inside the action sees
                // the task as busy and does not start it twice.
                task.state = 2
                task.action.run()
            }
        } else {
            val msg = handler.obtainMessage(1)
            msg.obj = task
            handler.sendMessageDelayed(msg, delay)
        }
    }

    /**
     * Reset to 0 when an idle task is processed. Starting from 0, four busy calls raise it to 4,
     * and the fifth busy call cancels the head.
     */
    var burstCount = 0

    fun enqueue(task: Task) {
        logger.i(unmask(byteArrayOf(), 8, 58) + task)
        synchronized(this) { queue.add(task) }
        // The head is processed, which may be an older task of higher priority rather than the one
        // just added.
        queue.peek()?.let { t ->
            process(t, false)
        }
    }

    /**
     * Removes only the first task with this id; if none matches, the head is still reprocessed.
     */
    fun cancel(taskId: Int) {
        val iterator = queue.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.id != taskId) {
                continue
            }
            logger.i(unmask(byteArrayOf(), 11) + task)
            iterator.remove()
            break
        }

        logger.i(unmask(byteArrayOf(), 248) + " " + taskId)
        queue.peek()?.let { t ->
            process(t, false)
        }
    }

    private fun unmask(bytes: ByteArray, key: Int): String = unmask(bytes, bytes.size - 1, key)

    // Undoes the chained XOR the text is stored with, then decodes it as UTF-8
    private fun unmask(bytes: ByteArray, last: Int, key: Int): String {
        for (i in last downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
