package launch.task.base

/** A part of the app's start that sets up one module: [init] runs it once. */
abstract class BaseInitializer {
    abstract fun init()
}
