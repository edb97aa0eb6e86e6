/*
 * Runs the image-clean screen. The view model comes from the activity scope, a CyleLorFragment is
 * placed in the container, and the two action buttons get their click listeners. initData creates
 * the DialogHelper and registers EmptyStateObserver on the shared selection LiveData, so the
 * buttons track whether anything is selected. The companion helpers cast the base class's mModel
 * and mBinding to their concrete types for use by collaborator classes.
 */
package app.clean.document

import androidx.lifecycle.ViewModelProvider
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import app.cleanup.resources.CleanupLayoutIds
import app.cleanup.IdRes as CleanupViewIds
import app.cleanup.databinding.ImgCleanBinding
import app.gallery.remove.queue.RemoveQueue
import app.selection.SelectionManager
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.util2.DialogHelper
import com.vellafen.module.cyleLor.RegisterListenerClick
import text.cipher.StringCipher

class ImgCleanFragment : BaseBindingFragment() {
    
    var listener: RemoveQueue? = null
    var imageAdapter: DialogHelper? = null
    var pendingTask: Runnable? = null

    override fun getLayoutId() = CleanupLayoutIds.cleanup_fragment_img_clean

    /**
     * Because the provider is scoped to requireActivity, other fragments in the same activity get
     * this same CleanSelectionViewModel instance.
     */
    override fun getViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), CleanSelectionViewModel.Factory()).get(
            CleanSelectionViewModel::class.java)

    override fun initData() {
        imageAdapter = DialogHelper()
        // The observer is registered with this fragment as lifecycle owner, so updates stop once
        // the fragment is destroyed.
        SelectionManager.getInstance().liveSelection.observe(this, EmptyStateObserver(this))
    }

    override fun initView() {
        val media = CyleLorFragment.newInstance(
            arrayListOf(1),
            true,
            StringCipher.decode(byteArrayOf(), 188)
        )
        // This uses the activity's fragment manager, so fra_container is resolved in the
        // activity's view hierarchy.
        requireActivity().supportFragmentManager.beginTransaction().run {
            replace(CleanupViewIds.fra_container, media)
            commit()
        }

        (mBinding as ImgCleanBinding).run {
            rightAction.setOnClickListener(CleanClickListener(this@ImgCleanFragment))
            leftAction.setOnClickListener(RegisterListenerClick(this@ImgCleanFragment))
        }
    }

    companion object {
        fun modelOf(host: ImgCleanFragment): CleanSelectionViewModel {
            return host.mModel as CleanSelectionViewModel
        }

        /**
         * This is an unchecked cast, and it fails if mBinding is not an ImgCleanBinding when
         * called.
         */
        fun bindingOf(host: ImgCleanFragment): ImgCleanBinding {
            return host.mBinding as ImgCleanBinding
        }
    }
}
