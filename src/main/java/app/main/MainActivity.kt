package app.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.tabs.ui.TabNavigator
import app.tabs.ui.TabsView
import app.ui.binding.base.MainTabBinding
import app.ui.tab.BaseTab
import app.ui.tab.PrimaryTab
import app.ui.tab.SecondaryTab
import app.ui.tab.TertiaryTab
import app.ui.tab.ToolTab
import app.ui.tabs.base.BaseTabItem
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager
import net.nbandroidxx.bbbctsoptic.R

/**
 * The main screen: a pager of the tab items' fragments with the tab bar under it. [TabsManager] makes each
 * selectable item's fragment (its own, or the one its route gives) and fills the pager and the bar; a tab that
 * gets selected is announced to the tab's listeners ([TabNavigator.broadcastTabState]).
 */
class MainActivity : AppCompatActivity(), TabsView {

    private lateinit var binding: MainTabBinding
    private val tabsManager by lazy { TabsManager(this, this) }

    override val viewPager: ViewPager get() = binding.viewPager
    override val tabLayout: TabLayout get() = binding.tabLayout
    override val tabItems: List<BaseTabItem> by lazy { listOf(PrimaryTab(), SecondaryTab(), TertiaryTab(), ToolTab(), BaseTab()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null)
        binding = MainTabBinding(null, root)
        setContentView(root)
        lifecycle.addObserver(tabsManager)
        tabLayout.setupWithViewPager(viewPager)
        tabsManager.populateTabs()
    }

    override fun refresh() {
        tabLayout.visibility = if (tabLayout.tabCount > 1) View.VISIBLE else View.GONE
    }

    override fun updateTab(tabIndex: Int, config: BaseTabItem) {
        for (item in tabItems) TabNavigator.broadcastTabState(this, item.type, item === config)
    }
}
