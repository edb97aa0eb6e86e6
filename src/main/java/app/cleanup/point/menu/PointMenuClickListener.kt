/*
 * Handles clicks on point-menu items, acting only when the tapped view is the fixit_btn and
 * choosing an action by the item's type string. One type starts ServiceForwarder with the
 * fragment's context. Another requests a runtime permission through RxPermissions: if granted, it
 * reloads the tools into the fragment's PointViewModel menu list; if denied, it posts a toast.
 */
package app.cleanup.point.menu

import StringPool.codec.KeyedDecoder
import android.view.View
import androidx.lifecycle.viewModelScope
import app.bridge.delegate.ServiceForwarder
import app.cleanup.IdRes
import app.crypto.xor.StringDecoder
import app.media.config.TypeTag
import com.tbruyelle.rxpermissions3.RxPermissions
import app.ui.base.BaseRecyclerAdapter
import app.ui.toast.ToastUtils
import app.crypto.text.TextDecoder
import com.vellafen.module.cleanup.ui.point.PointFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

class PointMenuClickListener(
    private val fragment: PointFragment
) : BaseRecyclerAdapter.ItemClickListener<TypeTag> {
    override fun onItemClick(v: View?, position: Int, itemData: TypeTag?) {
        // Clicks on any other view of the item, or with a null view, do nothing.
        if (v?.id == IdRes.fixit_btn) {
            // Kotlin checks each branch key in order and runs the first that equals the type.
            when (itemData?.type) {
                TextDecoder.decode(byteArrayOf(), 151) -> {
                }
                KeyedDecoder.decode(byteArrayOf(), 22) -> {
                    ServiceForwarder.initialize(fragment.requireContext())
                }
                TextDecoder.decode(byteArrayOf(), 10) -> {
                }
                KeyedDecoder.decode(byteArrayOf(), 129) -> {
                    // Reloads the menu list once the permission is granted, otherwise shows a toast
                    fragment.activity?.let {
                        // A detached fragment has no activity, so the request is skipped.
                        RxPermissions(it)
                            .request(
                                StringDecoder.decode(17, "0x967f702e")
                            )
                            .subscribeBy(onError = {}, onNext = {
                                if (it) {
                                    // The cast throws if mModel is not a PointViewModel.
                                    val viewModel = fragment.mModel as PointViewModel
                                    // Runs the same steps as PointViewModel.loadMenuList, and is
                                    // cancelled when the view model is cleared.
                                    viewModel.viewModelScope.launch {
                                        val data = viewModel.repositoryLazy.value.lazyInstance.value.getTools()
                                        viewModel._menuList.setValue(data)
                                    }
                                } else {
                                    ToastUtils.postToast(KeyedDecoder.decode(byteArrayOf(), 80))
                                }
                            }
                            )
                    }
                }
                TextDecoder.decode(byteArrayOf(), 252) -> {
                }
            }
        }
    }
}
