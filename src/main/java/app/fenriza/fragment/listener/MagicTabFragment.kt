/*
 * Displays a list of results from a fragment-scoped ResultListViewModel in a two-column staggered
 * grid, and also observes a ChangeBgMainViewModel shared with the hosting activity. initLayout
 * reads the title and index arguments, registers both observers, wires a ChangeBgAdapter click
 * listener into the FeedAdapter and sets up the RecyclerView. A click checks that the fragment is
 * attached and the device is online, then loads a full video ad, logs an event and navigates
 * through ARouter with the page index, the clicked position and the current results list.
 */
package app.fenriza.fragment.listener

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.lifecycle2.EventDispatcher
import app.common.lib.core.base.adapter.FeedAdapter
import app.base.di.AppComponentHolder
import app.common.lib.core.util.network.isConnected
import app.fenriza.feature.cartoon.ad.helper.AdHelper
import app.feed.ad2.ChangeBgAdapter
import app.base.util.Logger
import app.camera.cartoon.model.CartoonPicParams as FeedItemClickCallback
import app.camera.cartoon.request.ChangeBgMainViewModel
import app.camera.cartoon.request.ResultListViewModel
import app.guide.widget.ItemSpacingDecoration
import app.changebg.databinding.ChangeBgBackgroundBinding
import ui.base.BaseBindingFragment
import ui.base.BaseViewModel
import app.router.lib.core.helper.ARouterHelper
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder

class MagicTabFragment : BaseBindingFragment<ChangeBgBackgroundBinding>() {

    /**
     * Because the owner is this fragment, the ResultListViewModel lives only as long as this
     * fragment, and the viewModel override hands it to the base class.
     */
    private val viewModel7 by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ResultListViewModel::class.java) }
    /**
     * Because the owner is the activity, the ChangeBgMainViewModel is shared with the activity and
     * anything else using that owner. Being lazy, requireActivity only runs on first use, inside
     * initLayout.
     */
    private val activityViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java) }

    /**
     * The adapter is created with the fragment and attached to the RecyclerView inside initLayout.
     */
    val adapter = FeedAdapter()

    companion object {
        init {
            // Decodes two strings once when the class is loaded; the results are not kept
            StringDecoder.decode(byteArrayOf(), 9)
            StringBuilderDecoder.decode(byteArrayOf(), 130)
        }
    }


    override fun initLayout() {
        // 从 Bundle 中获取数据
        val pageTitle = arguments?.getString(StringDecoder.decode(byteArrayOf(), 204))
        val pageIndex = arguments?.getInt(StringBuilderDecoder.decode(byteArrayOf(), 153))

        // The title argument is required: if it is missing, pageTitle!! throws here before any
        // observer is registered.
        Logger.getInstance().debug(StringDecoder.decode(byteArrayOf(), 80) + pageTitle!!)
        // Both observers use this fragment as their lifecycle owner, and PageSelectObserver also
        // receives the page title.
        activityViewModel.bgResult.observe(this, PageSelectObserver(this, pageTitle))
        viewModel7.results.observe(this, TabListObserver2(this))

        val listener = ChangeBgAdapter(listener = object: ChangeBgAdapter.OnImageClickListener{
            override fun onItemClick(view: View, adapterPosition: Int, url: String?) {
                Logger.getInstance().debug(StringDecoder.decode(byteArrayOf(), 153) + adapterPosition)
                Logger.getInstance().debug(StringBuilderDecoder.decode(byteArrayOf(), 119) + url)
                // A click can arrive after the fragment is detached, and returning early keeps
                // requireContext below from throwing.
                if (!isAdded){
                    return
                }
                if (isAdded){
                    //检查网络
                    if (!requireContext().isConnected()) {
                        // When offline, a short toast is shown using the application context and
                        // the click stops there, so no ad, event or navigation happens.
                        Toast.makeText(
                            AppComponentHolder.baseAppComponent.context,
                            StringBuilderDecoder.decode(byteArrayOf(), 0),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }

                // The steps run in order: ad load, then analytics event, then navigation. A null
                // or empty url is logged as an empty string.
                AdHelper.loadFullVideo()
                EventDispatcher.logEvent(
                    StringBuilderDecoder.decode(byteArrayOf(), 113),
                    mapOf(Pair(StringBuilderDecoder.decode(byteArrayOf(), 40), if (url.isNullOrEmpty()) "" else url))
                )
                // pageIndex!! needs the index argument at click time, and the cast needs
                // results.value to be an ArrayList holding Parcelable items.
                ARouterHelper.getInstance().navigation(StringBuilderDecoder.decode(byteArrayOf(), 222))
                    .withInt(StringBuilderDecoder.decode(byteArrayOf(), 162), pageIndex!!)
                    .withInt(StringDecoder.decode(byteArrayOf(), 21), adapterPosition)
                    .withParcelableArrayList(
                        StringBuilderDecoder.decode(byteArrayOf(), 17),
                        viewModel7.results.value as ArrayList<Parcelable>
                    )
                    .navigation()
            }
        })
        // The listener is registered under the FeedItemClickCallback class key.
        adapter.addListener(FeedItemClickCallback::class, listener)

        binding.recyclerView.apply {
            adapter = this@MagicTabFragment.adapter
            // The grid has two columns and scrolls vertically.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // 禁用默认的item变化动画
            itemAnimator = null
            // 设置分隔线
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemSpacingDecoration(10))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChangeBgBackgroundBinding {
        return ChangeBgBackgroundBinding.inflate(inflater, container, false)
    }

    override val viewModel: BaseViewModel
        get() = viewModel7

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
