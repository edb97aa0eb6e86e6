/*
 * Declares one callback receiving an award count, a view integer and a GameAwardType.
 */
package app.award.callback

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {
    fun onAward(count: Float, view: Int, type: GameAwardType)
}
