package app.module.core.component

/** What a feature module is set up with (ScenesInitializer takes one); no caller reads a member of it. */
interface ModuleComponent
