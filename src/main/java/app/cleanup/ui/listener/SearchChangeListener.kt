/*
 * Rebinds the presenter's list whenever the observed filter changes. With no apps it binds an
 * empty set; with a null or empty filter it sorts and binds every app; otherwise it binds only
 * apps whose file path contains the filter text.
 */
package app.cleanup.ui.listener

import app.model2.FileItem
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import androidx.lifecycle.Observer
import java.util.Locale
import app.cleanup.main.manager.ui.size.AdLoader as AppSizeFragment

class SearchChangeListener<T>(val presenter: AppSizeFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The observed value must be a String or null, or this cast throws.
        val filter = value as String?

        val appSet = AppSizeFragment.getViewModel(presenter).appList.value
        val filterList = mutableSetOf<FileItem>()
        // A separate set is used so that sorting leaves the view model's own set untouched.
        val appList = mutableSetOf<FileItem>()
        if (appSet != null) {
            appList.addAll(appSet)
        }

        if (appSet == null || appSet.isEmpty()) {
            AppSizeFragment.bindAdapter(presenter, filterList)
        } else {
            if (filter.isNullOrEmpty()) {
                // If the flags list is null, this is null and the else branch picks the sort.
                val block = AppSizeFragment.getViewModel(presenter).flags.value?.get(3)
                if (block == true) {
                    AppSizeFragment.sortAppSet(presenter, appList, StringDecoder.decode(byteArrayOf(), 168))
                } else {
                    AppSizeFragment.sortAppSet(presenter, appList, TextDecoder.decode(byteArrayOf(), 19))
                }
                AppSizeFragment.bindAdapter(presenter, appList)
            } else {
                appSet.forEach {
                    // Both sides are lowercased with the same locale, so the filter "Cam" matches
                    // a path ending in "/camera".
                    if (it.filePath.lowercase(Locale.CHINA).contains(filter.lowercase(Locale.CHINA))) {
                        filterList.add(it)
                    }
                }
                AppSizeFragment.bindAdapter(presenter, filterList)
            }
        }
    }
}
