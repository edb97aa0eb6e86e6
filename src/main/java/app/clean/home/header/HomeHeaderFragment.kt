/*
 * Drives the home screen header: toolbar, a large header icon, a size readout and action views
 * whose click result depends on mActionState. initData builds a one-item ScanTask, observes its
 * queue through HomeStateObserver, and after the first post either registers the task with
 * ScanTaskManager (permission held) or shows the default look. bindHeaderData moves the header
 * between the default look (zero total) and the red look with a shake on btnActionBox, and
 * showDefaultState undoes that. The red-state click hands found items to DataCache before starting
 * a scene; tvRank hands over whole sections instead.
 */
package app.clean.home.header

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.clean.anim.state.AnimState
import app.clean.base.mvvm.view.BaseFragment
import app.base.context.AppContext as ResUtil
import app.clean.common.ext.adaptClickAction
import app.clean.common.ext.adaptClickRoundCard
import app.permission.request.navigate as startActivitySelfNoFinish
import app.permission.request.navigateWithParam as switchActivity
import app.clean.home.ui.R
import app.clean.home.ui.databinding.CleanupFragmentHomeHeaderBinding
import app.device.identity.PermissionRequester as PermissionKit
import app.func.PlaylistState as CleanResult
import app.func.Playlist as JunkInfo
import app.func.MediaItem as JunkItem
import app.func.MediaSection as JunkSection
import app.junk.scan.JunkCleaner as ScanTask
import app.apk.scan.InstalledAppsLoader as HomeScanItem
import app.cache.store2.PageStore as ScanTaskManager
import app.common.store.RouterRegistry as DataCache
import app.base.di.AppComponentHolder as AppInjector
import app.util.text.FileUtils as SizeFormatter
import app.lifecycle2.EventDispatcher as EventLogger
import app.strings.calls.impl.StringCalls as CallOutline
import app.crypto.xor.StringDecoder

import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import support.codec.CharDecoder

class HomeHeaderFragment : BaseFragment<CleanupFragmentHomeHeaderBinding, HomeHeaderViewModel>() {

    /**
     * Read by click branch 102 and by the tvRank click; when null, both hand an empty list to
     * DataCache and branch 102 returns early.
     */
    var cleanResult: CleanResult? = null

    /**
     * Assigned in initData; until then branch 101 and the permission callback do nothing because
     * of the null-safe calls.
     */
    private var mListHolder: ScanTask? = null
    /**
     * Only stopped here, in showDefaultState, showOverlapAnimation and bindHeaderData, each time
     * through a null-safe call.
     */
    var mBottomAnimator: BaseAnimator? = null
    /**
     * A single AnimState is built on first use and reused for every shake and cancel.
     */
    private val mAnimStateLazy by lazy { AnimState() }
    /**
     * Selects the click branch: 101 stops the running scan, 102 passes found items on, and any
     * other value, the initial -1 included, asks for permission and then starts the scan.
     * bindHeaderData sets -1 when there is nothing to clean.
     */
    var mActionState: Int = -1
    private val mClickListener = View.OnClickListener {
        // Branch 101 looks the task up in ScanTaskManager.instance.entries by its limit, the value
        // 1 given in initData, and clears its running flag.
        when (mActionState) {
            // 停止当前扫描任务
            101 -> mListHolder?.let { task ->
                (ScanTaskManager.instance.entries[task.limit] as ScanTask?)
                    ?.running?.set(false)
            }

            // 存在可清理数据时跳转场景
            102 -> {
                // A separate event is logged for each of the two compared views; clicks from other
                // views log nothing.
                if (it == lazyBinding().btnActionBox)
                    EventLogger.instance.logMessage(StringDecoder.decode(byteArrayOf(), 84))
                else if (it == lazyBinding().layoutBtnCard1) EventLogger.instance.logMessage(CharDecoder.decode(byteArrayOf(), 61))
                // totalSize adds each section's timestamp while cleanList collects every section's
                // items into one list; for sections with 100 and 0, totalSize is 100 and items
                // from both are kept.
                var totalSize = 0L
                var cleanList = ArrayList<JunkItem>()
                cleanResult?.playlist?.sections?.let { list ->
                    list.forEach { item ->
                        totalSize += item.timestamp
                        item.items?.let { items ->
                            cleanList.addAll(items)
                        }
                    }
                }
                // Zero or negative totals, including a null result or playlist, leave without
                // storing data or starting a scene.
                if (totalSize <= 0) return@OnClickListener
                val context = requireContext()
                // DataCache.instance is created on demand, so the following !! holds as long as
                // nothing clears it in between.
                if (DataCache.instance == null) {
                    DataCache.instance = DataCache()
                }
                DataCache.instance!!.put(CharDecoder.decode(byteArrayOf(), 87), cleanList)
                ScenesManager.instance.startScenes(context, 10)
            }

            // 申请权限后开始扫描
            else -> {
                if (it == lazyBinding().btnActionBox)
                    EventLogger.instance.logMessage(StringDecoder.decode(byteArrayOf(), 76))
                else if (it == lazyBinding().layoutBtnCard1) EventLogger.instance.logMessage(StringDecoder.decode(byteArrayOf(), 7))
                val ctxWrapper = requireActivity()
                // Only a positive result registers the scan task; a refusal changes nothing on
                // screen.
                PermissionKit.requestPermission(ctxWrapper) { ret ->
                    if (ret) mListHolder?.let { ScanTaskManager.instance.register(it) }
                }
            }
        }
    }

    private var mAnimHeader: View? = null

    override fun getLayoutId() = R.layout.cleanup_fragment_home_header

    override fun getViewModel(): HomeHeaderViewModel =
        ViewModelProvider(requireActivity(), HomeHeaderViewModelFactory())
            .get(HomeHeaderViewModel::class.java)

    override fun initData() {
        val sections = ArrayList<HomeScanItem>()
        sections.add(HomeScanItem())

        // Limit 1 is also the key branch 101 uses to find this task in ScanTaskManager.
        ScanTask(
            ScanTask.Builder().apply {
                setLimit(1)
                setItems(sections)
                listener = null
            }
        ).let { holder ->
            mListHolder = holder
            // The fragment itself is passed as owner, so HomeStateObserver receives queue updates
            // for as long as the fragment's lifecycle allows.
            holder.queue?.observe(this, HomeStateObserver(this))
            EventLogger.instance.logMessage(StringDecoder.decode(byteArrayOf(), 126))
        }

        // Posting defers the check until the view's message queue runs it, after the binding and
        // its views are in place.
        lazyBinding().ivSetting.post {
            val activity = requireActivity()
            if (ContextCompat.checkSelfPermission(
                    activity,
                    StringDecoder.decode(byteArrayOf(), 101)
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With the permission already granted the scan starts at once, without passing
                // through the click listener.
                mListHolder?.let { ScanTaskManager.instance.register(it) }
            } else {
                showDefaultState()
                // The button label is replaced after showDefaultState, so this text wins over any
                // set there.
                lazyBinding().btnActionBox.text = StringDecoder.decode(byteArrayOf(), 209)
            }
        }
    }

    override fun initView() {
        val toolbar = lazyBinding().layoutToolbar.toolbar
        // Clearing the navigation icon removes the up arrow from the home toolbar.
        toolbar.navigationIcon = null
        toolbar.title = ResUtil.getResources().getText(R.string.app_name)
        toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 34)))
        val ivSetting = lazyBinding().ivSetting
        adaptClickAction(ivSetting) {
            EventLogger.instance.logMessage(CharDecoder.decode(byteArrayOf(), 5))
            startActivitySelfNoFinish(requireContext(), CharDecoder.decode(byteArrayOf(), 74))
        }
        // The settings click handler is attached, but the view starts hidden.
        ivSetting.visibility = View.GONE
        val tvRank = lazyBinding().tvRank
        adaptClickAction(tvRank) {
            // Unlike branch 102, whole sections are stored here rather than their flattened items.
            var curList = ArrayList<JunkSection>()
            cleanResult?.let { cleanResult ->
                cleanResult.playlist?.let { playList ->
                    playList.sections?.let { sectionItems ->
                        sectionItems.forEach { sectionItem ->
                            curList.add(sectionItem)
                        }
                    }
                }
            }

            val context = requireContext()
            if (DataCache.instance == null) {
                DataCache.instance = DataCache()
            }
            DataCache.instance!!.put(StringDecoder.decode(byteArrayOf(), 171), curList)
            startActivitySelfNoFinish(context, StringDecoder.decode(byteArrayOf(), 74))
        }
        val startScan = lazyBinding().ivHeaderIcon
        // All three header views share mClickListener, so their behaviour follows mActionState
        // alike.
        adaptClickRoundCard(startScan, mClickListener)
        adaptClickRoundCard(lazyBinding().layoutBtnCard1, mClickListener)
        adaptClickRoundCard(lazyBinding().tvHeaderTip, mClickListener)
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Super builds the root first, so the binding used below exists before the toolbar and
        // ivMore are set up.
        return super.onCreateRootView(inflater, container).also {
            lazyBinding().layoutToolbar.appBar.run {
                setBackgroundResource(android.R.color.transparent)
            }
            lazyBinding().layoutToolbar.toolbar.run {
                navigationIcon = null
                title = ResUtil.getResources().getText(R.string.app_name)
                setTitleTextColor(Color.parseColor(CharDecoder.decode(byteArrayOf(), 119)))
            }
            val ivMore = lazyBinding().ivMore
            adaptClickAction(ivMore) {
                // The same source value goes into the bundle's creation and under its own key
                // before the event is logged and the activity opened.
                val source = CharDecoder.decode(byteArrayOf(), 45)
                val params = CallOutline.newBundle(byteArrayOf(), 192, source)
                params.put(StringDecoder.decode(byteArrayOf(), 35), source)
                CallOutline.logEvent(byteArrayOf(), 224, EventLogger.instance, params)
                val ctxWrapper = requireContext()
                switchActivity(
                    ctxWrapper,
                    StringDecoder.decode(byteArrayOf(), 253),
                    CharDecoder.decode(byteArrayOf(), 55)
                )
            }
        }
    }

    /**
     * Returns the header to its plain look, stops the bottom animator and cancels the shake, then
     * drops the handle so the next bindHeaderData starts with no shake in flight.
     */
    fun showDefaultState() {
        lazyBinding().ivHeaderIcon.run {
            setImageResource(R.drawable.img_home_clear_finish)
        }
        lazyBinding().groupDefault.visibility = View.VISIBLE
        lazyBinding().layoutBtnCard1.visibility = View.GONE
        lazyBinding().layoutHeader.background = ResUtil.getResources().getDrawable(
            R.drawable.img_home_tob_bg, null
        )
        // Only the background is reset; btnActionBox text and colour set by bindHeaderData stay
        // until changed elsewhere.
        lazyBinding().btnActionBox.background = resources.getDrawable(R.drawable.btn_header)
        mBottomAnimator?.stopAnim()
        lazyState().cancel(mAnimHeader)
        mAnimHeader = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any view animation left on the header icon once the view is torn down.
        lazyBinding().ivHeaderIcon.clearAnimation()
    }

    private fun lazyState() = mAnimStateLazy

    private fun lazyBinding() = mBinding

    /** After a finished scan of [result]: the header icon, which turned while scanning, comes back upright. */
    fun showOverlapAnimation(result: JunkInfo) {
        mBottomAnimator?.stopAnim()
        // Rotates from whatever angle the icon is at back to 0 over 300 ms.
        lazyBinding().ivHeaderIcon.animate().rotation(0f).setDuration(300).start()
    }

    fun bindHeaderData(cleanResult: JunkInfo?) {
        // The total comes from createdAt; a null result counts as 0 and ends in the default state
        // with mActionState reset to -1.
        val totalSize = cleanResult?.createdAt ?: 0L
        // 没有需要清理的数据
        if (totalSize == 0L) {
            mActionState = -1
            showDefaultState()
            return
        }
        lazyBinding().run {
            groupDefault.visibility = View.GONE
            layoutBtnCard1.run {
                visibility = View.VISIBLE
            }
            layoutHeader.background = ResUtil.getResources().getDrawable(
                R.drawable.img_home_tob_bg_red, null
            )
            ivHeaderIcon.background = ResUtil.getResources().getDrawable(R.drawable.img_home_clean, null)
            btnActionBox.text = StringDecoder.decode(byteArrayOf(), 219)
            tvRank.text = StringDecoder.decode(byteArrayOf(), 140)
            // Number and unit are formatted separately into two views from the same total.
            tvSize.text = SizeFormatter.formatSize(totalSize)
            tvUnit.text = SizeFormatter.getSizeUnit(totalSize)
            btnActionBox.background = resources.getDrawable(R.drawable.btn_header_red)
            btnActionBox.setTextColor(Color.parseColor(CharDecoder.decode(byteArrayOf(), 192)))
            // 开始抖动
            mBottomAnimator?.stopAnim()
            // The shake needs measured positions, so it starts now only if the button is laid out
            // with no layout pending; otherwise it waits for the next layout pass.
            if (lazyBinding().btnActionBox.isLaidOut && !lazyBinding().btnActionBox.isLayoutRequested) {
                // Any earlier shake is cancelled first so only one runs on the header at a time.
                lazyState().cancel(mAnimHeader)
                mAnimHeader = lazyState().shake(
                    lazyBinding().layoutHeader,
                    lazyBinding().btnActionBox,
                    (0.5f + -50 * AppInjector.baseAppComponent.context().resources.displayMetrics.density).toInt(),
                    (0.5f + 10 * AppInjector.baseAppComponent.context().resources.displayMetrics.density).toInt(),
                    150f
                )
            } else {
                lazyBinding().btnActionBox.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire once, so later layouts never
                        // restart the shake.
                        v.removeOnLayoutChangeListener(this)
                        lazyState().cancel(mAnimHeader)
                        mAnimHeader = lazyState().shake(
                            lazyBinding().layoutHeader,
                            lazyBinding().btnActionBox,
                            (0.5f + -50 * AppInjector.baseAppComponent.context().resources.displayMetrics.density).toInt(),
                            (0.5f + 10 * AppInjector.baseAppComponent.context().resources.displayMetrics.density).toInt(),
                            150f
                        )
                    }
                })
            }
        }
    }

}
