/*
 * Builds the search screen around a SearchViewModel shared with the host activity. The keyboard
 * search action, the search button, the clear button and a tapped hotword all end in
 * viewModel.search with a keyword and the host SearchActivity. If the host is any other type, that
 * step silently does nothing. initLayout wires the listeners and the wrapping hotword list.
 * onActivityCreated binds the ViewModel, prefills a stored keyword and starts the hotword load.
 * onFirstVisible focuses the field and raises the keyboard.
 */
package app.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import quavilor.search.SearchActivity
import kotlinx.coroutines.launch
import app.crypto.text.TextDecoder
import app.databinding.QuavilorLayoutSearchingBinding
import com.base.frame.core.app.ui.ItemTypeAdapter as CsLayoutCardScreenBinding
import app.common.base.BaseFragment
import app.base.activity.CountdownDialogFragment
import app.common.base.DialogConfig
import com.dn.common.core.data.resource.Resource as UpdateState
import app.common.store.KeyStore
import app.common.widget.decoration.SpacingDecoration
import app.view.decoration.ItemSpacingDecoration

/**
 * 搜索主页面界面
 */
class SearchFragment : BaseFragment() {

    companion object

    //搜索事件ViewModel
    private val viewModel: SearchViewModel by lazy {
        // Scoped to the activity, so fragments of the same activity share one instance; lazy so
        // requireActivity only runs on first use, after attach.
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    //热门关键词适配器
    private val adapter = CsLayoutCardScreenBinding()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return QuavilorLayoutSearchingBinding.inflate(inflater, container, false, null)
    }

    override fun initLayout() {
        //设置搜索键监听器
        (binding as QuavilorLayoutSearchingBinding).searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                (binding as QuavilorLayoutSearchingBinding).searchButton.performClick()
            }
            // Returning true consumes every editor action, including ones that do not trigger a
            // search.
            true
        }
        //设置返回事件监听器
        (binding as QuavilorLayoutSearchingBinding).backButton.setOnClickListener { (activity as? CountdownDialogFragment)?.goBack() }
        //设置搜索事件监听器
        (binding as QuavilorLayoutSearchingBinding).searchButton.setOnClickListener {
            // Trimming gates the search, so "  cat " searches "cat" while blank input does
            // nothing; the clear button skips this check and passes an empty string directly.
            viewModel.keywordEvent.value?.trim()?.takeIf { it.isNotEmpty() }?.let { keyword ->
                (activity as? SearchActivity)?.let { viewModel.search(keyword.toString(), it) }
            }
        }
        //设置清空事件监听器
        (binding as QuavilorLayoutSearchingBinding).clearButton.setOnClickListener { (activity as? SearchActivity)?.run { viewModel.search("", this) } }

        //注册热门关键词条目
        adapter.register(Hotword::class, SearchKeyAdapter {
            (activity as? SearchActivity)?.run { viewModel.search(it.text, this) }
        })

        (binding as QuavilorLayoutSearchingBinding).hotwordList.apply {
            // Rows that wrap lay the hotword chips left to right and continue on new lines when a
            // row fills.
            layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
            addItemDecoration(ItemSpacingDecoration(requireContext()).apply { spacing = SpacingDecoration(DialogConfig.itemSpacing()) })
            clipToPadding = false
            adapter = this@SearchFragment.adapter
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner and is dropped with the view, while the load runs
     * in viewModelScope. Loading and Error leave the list as it was. Success with null data shows
     * an empty list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as QuavilorLayoutSearchingBinding).setViewModel(viewModel)
        //快速预填充默认关键词
        if (KeyStore.instance == null) {
            KeyStore.instance = KeyStore()
        }
        // Only a non-empty CharSequence replaces the keyword; any other stored value leaves
        // keywordEvent untouched.
        KeyStore.instance!!.get(TextDecoder.decode(byteArrayOf(), 241)).let { it as? CharSequence }?.takeIf(CharSequence::isNotEmpty)?.run {
            viewModel.keywordEvent.value = this
        }
        //绑定热门关键词
        viewModel.hotwordsSource.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UpdateState.Loading -> {
                    //加载中
                }
                is UpdateState.Error -> {
                    //加载出错
                }
                is UpdateState.Success -> adapter.setData(state.data.orEmpty())
            }
        })
        //加载热门关键词
        viewModel.viewModelScope.launch { loadSearchKeys(viewModel) }
    }

    /**
     * post defers the work until the field is attached. A prefilled text of length 5 moves the
     * cursor to 5, and empty text skips setSelection.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        //调起输入法
        (binding as QuavilorLayoutSearchingBinding).searchInput.post {
            (binding as QuavilorLayoutSearchingBinding).searchInput.text?.length?.takeIf { it > 0 }?.run { (binding as QuavilorLayoutSearchingBinding).searchInput.setSelection(this) }
            (binding as QuavilorLayoutSearchingBinding).searchInput.requestFocus()
            (binding as QuavilorLayoutSearchingBinding).searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE).let { it as InputMethodManager }.run {
                // Flag 0 requests the keyboard with no show-implicit or forced option.
                showSoftInput((binding as QuavilorLayoutSearchingBinding).searchInput, 0)
            }
        }
    }
}
