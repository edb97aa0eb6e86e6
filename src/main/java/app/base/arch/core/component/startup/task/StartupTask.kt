package app.base.arch.core.component.startup.task

/** Base of a start-up task (the splash's fallback task extends it). */
open class StartupTask
