/*
 * A grid screen of recycled items for one title taken from the fragment arguments. initData reads
 * the title, picks the header label and wires two observers: the view model's items for that
 * title, and the shared SelectionStore list, whose observer syncs selectedItems, the count and the
 * select-all box. initView registers the item renderer and sets up a 3-column grid with spacing.
 * It also makes the select-all box flip selected and push allItems into the store.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.base.di.baseAppComponent
import app.core.base.common.kit.widget.drawable.SpaceDrawable
import app.base.context.AppContext
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.cleanup.adapter2.RecycledItemAdapter
import app.gallery.ui.databinding.CleanupxFragmentRecycledBinding
import app.recycle.db.entity.RecycledItem
import app.gallery.job.SelectionStore
import app.gallery.viewmodel.RecycledViewModel
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import app.crypto.xor.StringDecoder
import app.util.view.support.ViewSupport
import codec.text.TextCipher

class RecycledFragment : BaseBindingFragment() {

    val adapter = ItemAdapter()//区分类型的文件列表
    val allItems: MutableList<RecycledItem> = ArrayList()//列表项集合
    val selectedItems = ArrayList<RecycledItem>()//已选中的列表项
    var selected: Boolean = false //当前选中状态
    /**
     * Set only in initData from the arguments. The view model query and the selection observer
     * both read it, so the arguments bundle must be present.
     */
    lateinit var title: String

    val binding: CleanupxFragmentRecycledBinding
        get() = mBinding as CleanupxFragmentRecycledBinding

    override fun initData() {
        arguments?.run {
            title = getString(StringDecoder.decode(byteArrayOf(), 139), "")
            val title2 =
                if (title.contains(TextCipher.decode(byteArrayOf(), 108))) StringDecoder.decode(byteArrayOf(), 216) else TextCipher.decode(
                    byteArrayOf(), 24
                )
            binding.titleView.text = title2
            binding.headerTitleView.text = title2
        }

        (mModel as RecycledViewModel).selectItems(title).observe(requireActivity(), PreviewListObserver2<RecycledItem>(this))
        SelectionStore.getInstance().items.observe(this, EcLayoutEmptyScreenBinding(this))
    }

    override fun initView() {
        adapter.register(RecycledItem::class, RecycledItemAdapter().apply {//多类型数据列表的渲染
            clickListener = ItemClickNavigator(this@RecycledFragment)
            itemClickListener = SelectionToggleListener()
        })
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        val decoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL)
        val appResources = baseAppComponent.context().resources
        // 8dp 换算为像素作为间隔
        val space = (ViewSupport.displayMetrics(byteArrayOf(), 115, appResources).density * 8.0f + 0.5f).toInt()
        decoration.setDrawable(SpaceDrawable(space))
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        binding.selectAllCheck.setOnClickListener {
            // Toggles the flag. The drawable below mirrors the new value, and the store update
            // receives its negation.
            selected = selected != true
            if (selected) {
                binding.selectAllCheck.background = AppContext.getResources()
                    .getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            } else {
                binding.selectAllCheck.background = AppContext.getResources()
                    .getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            }

            SelectionStore.getInstance().update(allItems, !selected)//全选
        }
    }



    override fun getViewModel(): BaseViewModel {
        // activityViewModels scopes the view model to the hosting activity, so fragments in that
        // activity share one RecycledViewModel.
        return activityViewModels<RecycledViewModel>().value
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_recycled
    }

    companion object Companion {
        init {
            StringDecoder.decode(byteArrayOf(), 29)
        }

        /**
         * Builds the fragment with the title stored in its arguments bundle.
         */
        fun newInstance(title: String): RecycledFragment {
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), 38), title)
            val fragment = RecycledFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
