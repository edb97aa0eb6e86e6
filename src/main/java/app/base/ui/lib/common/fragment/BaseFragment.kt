package app.base.ui.lib.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * A fragment whose view is the data binding that [createBinding] makes ([viewBinding]); [initLayout] sets it up
 * once the view exists, and [bindUntilDestroy] ends a stream when the fragment is destroyed.
 */
abstract class BaseFragment : Fragment() {
    var viewBinding: ViewDataBinding? = null

    private val destroyed = CompletableSubject.create()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun initLayout() {}

    fun requireBinding(): ViewDataBinding = viewBinding!!

    val binding: ViewDataBinding
        get() = requireBinding()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = requireBinding() as T

    fun <T : Any> bindUntilDestroy(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.takeUntil(destroyed.toObservable<T>()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroy() {
        destroyed.onComplete()
        super.onDestroy()
    }
}

/** The activity of this fragment, asked for when it is needed. */
fun Fragment.toActivityProvider(): () -> FragmentActivity = { requireActivity() }
