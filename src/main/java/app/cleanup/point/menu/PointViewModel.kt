package app.cleanup.point.menu

import androidx.lifecycle.MutableLiveData
import app.media.config.TypeTag
import app.network.service.ServiceHolder
import app.ui.base2.BaseViewModel

class PointViewModel: BaseViewModel() {

    val repositoryLazy = lazy { ServiceHolder() }

    val _menuList: MutableLiveData<List<TypeTag>> = MutableLiveData()

    var menuList: MutableLiveData<List<TypeTag>> = _menuList

    val menuListData: MutableLiveData<List<TypeTag>>
        get() = menuList

    /** Loads the cleanup points from the tool source into [menuList] (as the point page's reload does). */
    suspend fun loadMenuList() {
        _menuList.setValue(repositoryLazy.value.lazyInstance.value.getTools())
    }

}
