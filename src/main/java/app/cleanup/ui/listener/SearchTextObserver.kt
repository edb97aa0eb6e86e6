/*
 * Filters the installed app list each time the observed search text changes, and submits the
 * result to the fragment. Empty or null text submits the whole list after filterByAction, with the
 * action chosen by flag 5. Other text submits only apps whose package name contains it, ignoring
 * case.
 */
package app.cleanup.ui.listener

import app.crypto.xor.StringDecoder
import app.model2.FileItem
import java.util.Locale

class SearchTextObserver(private val presenter: AppInstallTimeFragment) :
        androidx.lifecycle.Observer<String> {

    override fun onChanged(t: String?) = with(AppInstallTimeFragment) {
        val appList = presenter.viewModel.installedApps.value
        // LinkedHashSet keeps the list order and drops duplicate items.
        val results: MutableSet<FileItem> =
                LinkedHashSet()
        val finalSet: MutableSet<FileItem> =
                LinkedHashSet()
        appList?.let {
            results.addAll(appList)
        }
        // With no apps, an empty set is submitted whatever the text is.
        if (appList.isNullOrEmpty()) {
            presenter.submitList(finalSet)
        } else if (t.isNullOrEmpty()) {
            // A null flags value counts as false.
            if (presenter.viewModel.flags.value?.get(5) == true) {
                presenter.filterByAction(results, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 139))
            } else {
                presenter.filterByAction(results, StringDecoder.decode(byteArrayOf(), 250))
            }
            presenter.submitList(results)
        } else {
            for (file in appList) {
                val packageName: String = file.packageName.lowercase(Locale.CHINA)
                val searchText: String = t.lowercase(Locale.CHINA)
                if (packageName.contains(searchText)) {
                    finalSet.add(file)
                }
            }
            presenter.submitList(finalSet)
        }
    }
}
