package analytics.event.upload

/** Reports the end of an out-of-app flow's session, as a panel that gives up on its flow does. */
object FlowStateHelper {
    /** Plain event name: no caller shows it. */
    @JvmStatic fun finishSession() = EventUploader.sendEvent("flow_session_finish", emptyMap())
}
