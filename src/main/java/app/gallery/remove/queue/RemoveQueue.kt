/*
 * Runs media removals one at a time from a FIFO queue. enqueue wraps each MediaItem's queued Item
 * in a QueueItem and starts processing only when nothing is current. processNext takes the head,
 * marks it current and hands it to startRemove with a RemoveCallback. startRemove submits a
 * MediaRemover whose status either completes the item at once or parks a callback on it until
 * onResult delivers the result for request code 100. Each completion reports to the caller's
 * consumer and then calls processNext, so the queue drains until it is empty and current returns
 * to null.
 */
package app.gallery.remove.queue

import android.app.Activity
import android.content.Context
import app.anim.log.AnimLog
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.func.MediaItem
import app.gallery.job.SerialExecutor
import app.gallery.job.recycled.MediaRemover
import app.gallery.job.recycled.RemoveRequest
import app.gallery.job.Task.TaskHolder
import app.gallery.media.model.Item
import app.crypto.text.TextDecoder
import com.vellafen.gallery.bean.GalleryConstants
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class RemoveQueue {
    /**
     * Pending items in insertion order; QueueItem equality is by task id, which processNext relies
     * on when removing.
     */
    val queue: LinkedBlockingQueue<QueueItem?> = LinkedBlockingQueue<QueueItem?>()
    /**
     * The item whose removal is in progress; null means idle, the only state in which enqueue
     * starts processing, and onResult reads its callback.
     */
    var current: QueueItem? = null

    fun enqueue(context: Context, item: List<MediaItem>, callback: Consumer<Item?>) {
        for (mediaItem in item) {
            // Media items whose queue is null are skipped, so an empty or all-null list adds
            // nothing but still starts processing when idle.
            val task: Item? = mediaItem.queue
            if (null != task) {
                val queueItem: QueueItem = QueueItem(task)
                this.queue.add(queueItem)
            }
        }
        if (this.current == null) processNext(context, callback)
    }

    fun processNext(context: Context?, callback: Consumer<Item?>) {
        AnimLog.logError(
            StringDecoder.decode(byteArrayOf(), 47),
            TextDecoder.decode(byteArrayOf(), 34) + queue.size
        )
        if (this.queue.isNotEmpty()) {
            val next: QueueItem? = this.queue.poll()
            if (null != next) {
                AnimLog.logError(
                    TextDecoder.decode(byteArrayOf(), 28),
                    StringDecoder.decode(byteArrayOf(), 39) + next.task.id
                )
                this.current = next
                // poll already took next off the head, so this drops the first later entry equal
                // to it: with [A, B, A2] where A2 has A's task id, the queue ends as [B].
                this.queue.remove(next)
                startRemove(
                    context,
                    next,
                    RemoveCallback<Boolean>(next, this@RemoveQueue, context, callback)
                )
            }
        } else {
            // Reached when the queue is empty, including after the last item's RemoveCallback
            // runs; clearing current lets a later enqueue start again.
            this.current = null
        }
    }

    fun startRemove(context: Context?, item: QueueItem, callback: Consumer<Boolean?>) {
        AnimLog.logError(
            TextDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 35) + item.task.id
        )
        // context!! throws NullPointerException when processNext was given a null context.
        val request = RemoveRequest(
            item.task,
            context!!,
            { status: GalleryConstants.RemoveStatus ->
                // Branches on the ordinal of GalleryConstants.RemoveStatus.
                when (status.ordinal) {
                    // Stores a forwarding lambda on the item so that onResult, reading it through
                    // current, can finish this removal with true or false; until then the queue
                    // does not advance.
                    1 -> {
                        AnimLog.logError(
                            TextDecoder.decode(byteArrayOf(), 206),
                            TextDecoder.decode(byteArrayOf(), 135)
                        )
                        // Completed later from onResult.
                        item.callback = { result: Boolean ->
                            callback.accept(result)
                        }
                    }

                    // Completes at once as success, which reaches RemoveCallback and moves on to
                    // the next item.
                    0 -> {
                        AnimLog.logError(
                            TextDecoder.decode(byteArrayOf(), 79),
                            StringDecoder.decode(byteArrayOf(), 136)
                        )
                        callback.accept(true)
                    }
                }
            })
        val executor: SerialExecutor = SerialExecutor()
        // The MediaRemover gets the request's own item, context and status lambda, so the status
        // branches above are what it reports to.
        executor.execute(
            MediaRemover(
                TaskHolder(request.item),
                request.context,
                request.callback
            )
        )
    }

    fun onResult(requestCode: Int, resultCode: Int) {
        // Any other request code is ignored and leaves a waiting current item untouched.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                AnimLog.logError(
                    StringDecoder.decode(byteArrayOf(), 84),
                    StringDecoder.decode(
                        byteArrayOf(),
                        212
                    ) + current?.task?.id
                )
                // With no current item or no stored callback, as after a status-0 completion, only
                // a log entry is written and the queue is not advanced.
                current?.callback?.invoke(true) ?: AnimLog.logError(
                    StringDecoder.decode(
                        byteArrayOf(),
                        206
                    ), TextDecoder.decode(byteArrayOf(), 103)
                )
            } else {
                AnimLog.logError(
                    StringDecoder.decode(byteArrayOf(), 187),
                    StringDecoder.decode(
                        byteArrayOf(),
                        144
                    ) + current?.task?.id
                )
                // A non-OK result sends false through the same chain; the queue still advances
                // afterwards.
                current?.callback?.invoke(false) ?: AnimLog.logError(
                    StringDecoder.decode(
                        byteArrayOf(),
                        224
                    ), TextDecoder.decode(byteArrayOf(), 17)
                )
            }
        }
    }

    /**
     * Equality and hashing use only task.id, so two entries for the same task match whatever their
     * callbacks are.
     */
    class QueueItem(
        val task: Item,
        var callback: Function1<Boolean, Unit>? = null
    ) {

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            // Requires the exact class, so a subclass instance never compares equal.
            if (null == obj || QueueItem::class.java != obj.javaClass) {
                return false
            }
            return this.task.id == (obj as QueueItem).task.id
        }

        override fun hashCode(): Int {
            return Objects.hash(this.task.id)
        }

        override fun toString(): String {
            return StringBuilderDecoder.appendDecoded(
                byteArrayOf(85),
                124,
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 105))
                    .append(this.task)
                    .append(TextDecoder.decode(byteArrayOf(), 210))
                    .append(this.callback)
            )
        }
    }

    /**
     * Bridges one removal's Boolean outcome to the caller's Consumer<Item?> and then pulls the
     * next queued item, which is what keeps the queue moving.
     */
    class RemoveCallback<T>(
        item: QueueItem,
        removeQueue: RemoveQueue,
        context: Context?,
        callback: Consumer<Item?>
    ) : Consumer<Boolean?> {
        override fun accept(result: Boolean?) {
            AnimLog.logError(
                StringDecoder.decode(byteArrayOf(), 237),
                (TextDecoder.decode(
                    byteArrayOf(),
                    48
                ) + this.item.task.id
                        + StringDecoder.decode(byteArrayOf(), 242) + result)
            )
            // The task is passed on only when StringBuilderDecoder.isTrue accepts the result;
            // otherwise the consumer gets null.
            if (StringBuilderDecoder.isTrue(byteArrayOf(), 50, result)) {
                this.callback.accept(this.item.task)
            } else {
                this.callback.accept(null)
            }
            // Reuses this callback's consumer, so items enqueued while a batch is running report
            // to the consumer that started that batch.
            this.removeQueue.processNext(this.context, callback)
        }

        val item: QueueItem
        val removeQueue: RemoveQueue
        val context: Context?
        val callback: Consumer<Item?>


        init {
            this.item = item
            this.removeQueue = removeQueue
            this.context = context
            this.callback = callback
        }
    }

    companion object {
        const val IDLE: Int = 0

        init {
            // Decoded at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 101)
        }
    }
}
