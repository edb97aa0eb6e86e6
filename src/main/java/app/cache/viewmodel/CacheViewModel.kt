/*
 * Declares a view model that adds nothing beyond what BaseViewModel provides.
 */
package app.cache.viewmodel

import app.ui.base2.BaseViewModel

class CacheViewModel : BaseViewModel() {

}
