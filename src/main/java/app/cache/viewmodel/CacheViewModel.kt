package app.cache.viewmodel

import app.lib.ui.base2.viewmodel.BaseViewModel

class CacheViewModel : BaseViewModel() {

}
