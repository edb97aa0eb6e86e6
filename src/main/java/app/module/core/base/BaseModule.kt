package app.module.core.base

import app.module.core.component.ModuleComponent

/** A feature module, set up with its [component]; a subclass does its setup in its init (ScenesInitializer). */
abstract class BaseModule(open val component: ModuleComponent)
