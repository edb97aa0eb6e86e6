/*
 * Declares a startup task that adds nothing to the StartupTask base.
 */
package app.splash.rx

import app.base.arch.core.component.startup.task.StartupTask

class FallbackStartupTask : StartupTask()
