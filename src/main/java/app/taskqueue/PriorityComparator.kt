package app.taskqueue

import java.util.Comparator

/**
 * Sorts by descending priority: compare(3, 1) gives -2, so 3 comes first.
 */
object PriorityComparator : Comparator<Task> {
    override fun compare(a: Task, b: Task): Int {
        return b.priority - a.priority
    }
}
