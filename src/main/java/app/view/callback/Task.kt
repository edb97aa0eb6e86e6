/*
 * Callback with a single no-argument action, run through execute().
 */
package app.view.callback

interface Task {
    fun execute()
}
