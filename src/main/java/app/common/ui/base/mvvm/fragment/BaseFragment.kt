package app.common.ui.base.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

/**
 * A fragment whose view is the data binding that [createBinding] makes; [initLayout] sets it up once the view
 * exists, [onFirstVisible] runs the first time the fragment is resumed, and [viewScope] lives as long as the view;
 * [bindUntilDestroy] ends an Observable when the fragment is destroyed.
 */
abstract class BaseFragment : Fragment() {
    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun initLayout() {}

    open fun onFirstVisible() {}

    /** [binding] in the type the caller names. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    private var shown = false

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstVisible()
        }
    }

    val viewScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    private val destroyed = PublishSubject.create<Unit>()

    fun <T : Any> bindUntilDestroy(): ObservableTransformer<T, T> = ObservableTransformer { it.takeUntil(destroyed) }

    override fun onDestroy() {
        destroyed.onNext(Unit)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }
}
