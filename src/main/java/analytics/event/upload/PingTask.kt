package analytics.event.upload

import app.ads.config.TaskInfo

/**
 * Reports how a flow's web task ended (the web page hands [pingType]: 1 when its link opened a page, 3 when opening it
 * failed, 2 otherwise) with the task's ids. Plain event and parameter names: no caller shows them.
 */
class PingTask(private val task: TaskInfo) : Runnable {
    var pingType = 0

    override fun run() = EventUploader.sendEvent(
        "web_task_ping",
        mapOf("taskid" to task.taskId, "dpId" to task.dpId, "type" to pingType.toString())
    )
}
