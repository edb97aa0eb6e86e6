package core.common.cleanup.module.ui

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.context.AppContext
import app.base.util.ScopeUtil
import app.data.home.HomeDataSource
import app.media.config.Setting
import app.model2.ItemListHolder
import app.ui.base2.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * The cleanup home's model: [itemListData] holds its menus as [HomeDataSource] gives them (each item's icon
 * from [HomeDataSource.iconRes], read by the adapters as `retries`) and the days the app has been in use (the footer);
 * a menu tap opens the item's scene.
 */
class HomeViewModel(private val dataSource: HomeDataSource) : BaseViewModel() {

    val itemListData = MutableLiveData<ItemListHolder>()

    init {
        ScopeUtil.launchScope(this) {
            val primary = dataSource.loadToolItems()
            val secondary = dataSource.loadSavedItems()
            val tertiary = dataSource.loadDefaultToolItems()
            val groups = dataSource.loadItems()
            listOf(primary, secondary, tertiary, groups).forEach { list -> list.forEach { it.retries = dataSource.iconRes(it.type) } }
            itemListData.value = ItemListHolder(primary, secondary, tertiary, dataSource.loadSettings(), groups, usedDays())
        }
    }

    /** Days since the app was installed, the first day counted. */
    private fun usedDays(): Int {
        val context = AppContext.getAppContext()
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        return ((System.currentTimeMillis() - installed) / 86_400_000L).toInt() + 1
    }

    fun onMenuClick(activity: Activity, setting: Setting) {
        ScenesManager.getInstance().showScene(activity, setting.type)
    }

    /** Keeps the tap's time on the item and redraws it. */
    fun report(adapter: RecyclerView.Adapter<*>, position: Int, setting: Setting) {
        setting.updateTime = System.currentTimeMillis()
        adapter.notifyItemChanged(position)
    }
}
