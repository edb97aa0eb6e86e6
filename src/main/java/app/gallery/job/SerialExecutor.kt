/*
 * Runs tasks one at a time on the calling thread. The call that finds the executor idle drains the
 * queue itself. Calls made meanwhile, including calls from inside a running task, only enqueue,
 * and that loop runs them afterwards. Results of process are ignored.
 */
package app.gallery.job

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class SerialExecutor {
    private var queue: Queue<Task>? = LinkedBlockingDeque()


    private var idle = true

    fun execute(task: Task) {
        queue?.let { queue ->
            if (queue.isEmpty() && idle) {
                this.queue?.offer(task)
                idle = false
                // Runs queued tasks one after another; tasks offered meanwhile are picked up here
                while (true) {
                    val next = this.queue?.poll()
                    if (next == null) {
                        idle = true
                        break
                    }
                    next.process()
                }
            } else {
                this.queue?.offer(task)
            }
        }
    }
}
