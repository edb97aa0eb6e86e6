package app.startup.ui.fragment

import androidx.fragment.app.Fragment
import app.func.ApiResult
import app.func.Consumer
import app.lib.open.databinding.OpenFragmentTabContainerBinding

/**
 * Puts the loaded page into the tab container's content layout; a failed load leaves the container empty.
 */
class TabPageCallback(private val fragment: BaseStartupFragment) : Consumer<ApiResult<Fragment>> {

    override fun accept(result: ApiResult<Fragment>) {
        val page = result.value
        if (!result.isSuccess || page == null || !fragment.isAdded) {
            return
        }
        val layout = (fragment.getBinding() as OpenFragmentTabContainerBinding).contentLayout
        fragment.childFragmentManager.beginTransaction()
            .replace(layout.id, page)
            .commitAllowingStateLoss()
    }
}
