/*
 * Hosts a routed screen that tints the status bar and fills the window's content area with a
 * fragment resolved through ARouter navigation. After injection and coloring, the fragment is
 * looked up by route, placed with FragmentSwitcher using a transition, and committed in one step.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.weather.base.lib.ui.activity.BaseActivity
import common.lottery.res.R
import com.alibaba.android.arouter.launcher.ARouter
import core.fragment.transaction.FragmentSwitcher
import app.crypto.xor.StringDecoder

@Route(path = "/lottery/main")
class LotteryMainActivity : BaseActivity() {
    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //依赖注入
        ARouter.getInstance().inject(this)
        val color = ContextCompat.getColor(this, R.color.color_lottery_main)
        window.statusBarColor = color

        // The navigation result is cast directly, so a route yielding null or a non-Fragment fails
        // here.
        val lotteryFragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 13)).navigation() as Fragment
        val switcher = FragmentSwitcher(supportFragmentManager)
        // fade transition
        switcher.transition = 4099
        // android.R.id.content is the activity's root container, so the fragment replaces whatever
        // is there and is tagged with its simple class name for later lookup.
        switcher.replace(android.R.id.content, lotteryFragment, lotteryFragment.javaClass.simpleName)
        // The replacement only takes effect once committed.
        switcher.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
