/*
 * Work unit for SerialExecutor, with TaskHolder carrying its untyped input.
 */
package app.gallery.job

interface Task {
    fun process(): Boolean

    class TaskHolder(var value: Any) {}
}
