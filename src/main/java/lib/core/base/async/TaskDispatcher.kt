package lib.core.base.async

/** Runs a task on the dispatcher's own thread or pool. */
interface TaskDispatcher {
    fun dispatch(task: Runnable)
}
