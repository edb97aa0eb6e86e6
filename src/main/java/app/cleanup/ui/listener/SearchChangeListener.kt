package app.cleanup.ui.listener

import app.model2.FileItem
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import androidx.lifecycle.Observer
import java.util.Locale

class SearchChangeListener<T>(val presenter: AppSizeFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val filter = value as String?

        val appSet = presenter.viewModel.appSet.value
        val filterList = mutableSetOf<FileItem>()
        val appList = mutableSetOf<FileItem>()
        if (appSet != null) {
            appList.addAll(appSet)
        }

        if (appSet == null || appSet.isEmpty()) {
            presenter.bindAdapter(filterList)
        } else {
            if (filter.isNullOrEmpty()) {
                val block = presenter.viewModel.flags.value?.get(3)
                if (block == true) {
                    presenter.sortAppSet(appList, StringDecoder.decode(byteArrayOf(), 168))
                } else {
                    presenter.sortAppSet(appList, TextDecoder.decode(byteArrayOf(), 19))
                }
                presenter.bindAdapter(appList)
            } else {
                appSet.forEach {
                    if (it.filePath.lowercase(Locale.CHINA).contains(filter.lowercase(Locale.CHINA))) {
                        filterList.add(it)
                    }
                }
                presenter.bindAdapter(filterList)
            }
        }
    }
}
