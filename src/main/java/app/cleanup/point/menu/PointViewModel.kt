package app.cleanup.point.menu

import androidx.lifecycle.MutableLiveData as LifecycleData
import app.media.config.TypeTag
import app.network.service.ServiceHolder
import app.ui.base2.BaseViewModel

class PointViewModel: BaseViewModel() {

    val repositoryLazy = lazy { ServiceHolder() }

    val _menuList: LifecycleData<List<TypeTag>> = LifecycleData()

    var menuList: LifecycleData<List<TypeTag>> = _menuList

}
