/*
 * Function object that takes a MutableLiveData and subscribes a MyselfGoldObserver bound to this
 * instance, so updates stop with the given lifecycle owner.
 */
package app.ui.cash.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

/**
 * 观察我的金币变化事件
 */
class LiveDataGoldObserveFunction(
        val owner:
        LifecycleOwner,
        val goldView: MySelfGoldView,
        gold: Float
) : (Any) -> Unit {

    override fun invoke(p1: Any) {

        // The cast throws ClassCastException for any other argument type.
        val event = (p1 as MutableLiveData<*>)
        // Each call adds another observer.
        event.observe(owner, MyselfGoldObserver(this))
    }
}
