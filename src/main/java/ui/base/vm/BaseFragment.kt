package ui.base.vm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import ui.base.BaseViewModel

/**
 * The typed page fragment base of the wallpaper detail (imported as ui.base.BaseFragment<B, VM>). Worked out from
 * WallpaperDetailFragment: its view is the binding that [createBinding] makes ([getBinding]); once the view exists
 * [initLayout] then [initData] run; [provideViewModel] names the page's model; [scope] runs its work while it lives.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    private var binding: B? = null

    val scope: CoroutineScope get() = lifecycleScope

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun provideViewModel(): BaseViewModel

    open fun initLayout() {}

    open fun initData() {}

    fun getBinding(): B = binding ?: throw IllegalStateException("$this has no view")

    /** [getBinding] under the name the scratch page reads it by. */
    val viewBinding: B get() = getBinding()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container) as B
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
