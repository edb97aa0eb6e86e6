/*
 * Adapts a TaskDispatcher to Executor by passing each command to dispatch.
 */
package app.executor

import java.util.concurrent.Executor

import lib.core.base.async.TaskDispatcher

class DelegatingExecutor(val delegate: TaskDispatcher) : Executor {
    override fun execute(command: Runnable) {
        delegate.dispatch(command)
    }
}
