/*
 * Observer that casts each value to AnimationEvent and, only when isRepeat is set, shows its name
 * in the gold view's myselfGold text.
 */
package app.ui.cash.widget

import androidx.lifecycle.Observer
import app.animation.property.AnimationEvent

/**
 * 观察我的金币值
 */
class MyselfGoldObserver<T>(val target: LiveDataGoldObserveFunction) : Observer<T> {
    override fun onChanged(t: T) {
        (t as AnimationEvent).apply {
            if (isRepeat) {
                target.goldView.myselfGold.setText(name.toString() + "")
            }
        }
    }
}
