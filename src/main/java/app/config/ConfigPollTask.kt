/*
 * Each run passes 900000 ms (15 minutes) to the stopwatch and schedules an online-config update
 * unless it returns -1.
 */
package app.config

import app.keepalive.scheduler.WorkScheduler
import app.navigation.Stopwatch

class ConfigPollTask : Runnable {
   val waiter = Stopwatch()

   override fun run() {
      val delayTime = this.waiter.checkAndRestart(900000L)
      if (delayTime != -1L) {
         WorkScheduler.instance.scheduleOlCfgUpdate(1L)
      }
   }
}
