package app.search.base

import app.ui.base2.BaseViewModel

/**
 * 搜索相关ViewModel
 */
class SearchBaseHolder : BaseViewModel()
