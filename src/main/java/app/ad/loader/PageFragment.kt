/*
 * Shows a swipe-to-refresh RecyclerView of feed items and native ads, driven by an AdLoader view
 * model that this fragment owns. When nothing is injected, onCreate builds the dependencies by
 * hand through memoizing providers. That must happen before springWindow is first read, because
 * the lazy view model needs viewModelFactory. onFirstVisible builds a multi-type adapter, wires it
 * to the list, observes the loader's items and errors, starts channelApi and triggers the first
 * load. onDestroyView may send a report and stops channelApi. Clicks go to an optional delegate
 * first and otherwise open the item through AdNavigator.
 */
package app.ad.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.device.DeviceInfo
import app.feed.adapter.AdAdapter
import app.feed.adapter.FeedAdapter2
import app.ad.loader.binder.FeedClassLinker
import app.ad.loader.binder.FeedTypeResolver
import app.feed.adapter.NewFeedAdapter
import app.feed.adapter.ResolveViewTypeLambda
import app.feed.adapter.VideoFeedAdapter
import app.ad.loader.databinding.NfIncNewsFeedListBinding
import app.feed.ad.AdNavigator
import app.ad.logging.AdLogs
import app.core.list.Coordinator
import app.core.theme.ThemeUtils
import app.core.ui.ActivityProvider
import app.core.ui.ActivityProviderImpl
import app.core.ui.BaseFragment
import app.inject.BuilderChecks
import app.nativead.model.NativeAd
import app.nativead.ui.ItemBinder
import app.reactive.subscribeBy
import app.util.text.codec.StringCodec
import app.types.JavaClassLinkerHolder
import app.types.JavaLinkerAdapter
import app.types.LinkerBridge
import app.types.TypeEntry
import dagger.internal.DoubleCheck

class PageFragment : BaseFragment(), ItemClickHandler {

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 186)
        }
    }

    // -------------------------------------------------------------------------
    // Injected APIs
    // -------------------------------------------------------------------------

    lateinit var channelApi: ChannelContract.ChannelApi

    /**
     * Set either from outside or in onCreate, and it must be set before springWindow is first
     * read. Reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactoryDispatcher

    /**
     * When set, it handles clicks, unless it throws.
     */
    var delegate: ItemClickHandler? = null

    // -------------------------------------------------------------------------
    // ViewModel
    // -------------------------------------------------------------------------

    val springWindow: AdLoader by lazy {
        // Built on first access and scoped to this fragment. The factory below builds an AdLoader
        // whatever class is asked for.
        ViewModelProvider(this, viewModelFactory).get(AdLoader::class.java)
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ViewDataBinding =
        NfIncNewsFeedListBinding.inflate(inflater, group, false)

    override fun initLayout() {
       }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wires the dependencies by hand unless they were set from outside.
        if (!this::channelApi.isInitialized) {
            // Only channelApi is checked, so a caller that sets it from outside must also set
            // viewModelFactory.
            val activityProvider = ActivityProviderImpl(requireActivity())
            val feedModule = FeedModule("", activityProvider)
            BuilderChecks.requireModule(feedModule, FeedModule::class.java)
            val channelModule = ChannelModule()
            val tagFactory = FeedModuleTagFactory(feedModule)
            // DoubleCheck.provider memoizes, so every get() on this provider returns one cached
            // instance.
            val reporterProvider = DoubleCheck.provider(ReporterClientFactory(tagFactory))
            // This same memoizing provider goes to the dispatcher factory and is read again below,
            // so any get() from either side yields the same ChannelApi.
            val channelApiProvider = DoubleCheck.provider(
                ChannelApiFactory(channelModule, ChannelSourceFactory.InstanceHolder.INSTANCE),
            )
            val activityProviderFactory = ActivityProviderFactory(feedModule)
            val dispatcherFactory = ViewModelFactoryDispatcherFactory(
                reporterProvider,
                channelApiProvider,
                activityProviderFactory,
            )
            // The dispatcher factory is wrapped and read at once, so this fragment keeps exactly
            // one factory instance.
            viewModelFactory = DoubleCheck.provider(dispatcherFactory).get()
            channelApi = channelApiProvider.get()
            val logger = AdLogs.logger()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (244.toByte().toInt() xor bytes[0].toInt()).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val reporter = EventReporter
        // The size is read while holding the lock on the pending list object itself.
        val pending = EventReporter.pendingEvents
        // Reports only while fewer than five batches are waiting.
        val queueFull = synchronized(pending) { pending.size >= 5 }
        if (!queueFull) {
            val deviceInfo = DeviceInfo
            val deviceId = deviceInfo.deviceId()
            val channel = deviceInfo.channel()
            val versionName = deviceInfo.versionName()
            // subscribeOn moves the report call to the io scheduler, and its outcome reaches only
            // the two callbacks below.
            val request = reporter.api()
                .report(deviceId.toString(), channel, reporter.userId(), reporter.installId(), versionName)
                .subscribeOn(AppSchedulers.io)
            request.subscribeBy(
                onError = ReportErrorCallback,
                onSuccess = ReportSuccessCallback,
            )
        }
        // Pairs with the start call in onFirstVisible. It runs whether or not a report was sent.
        channelApi.stop("")
    }

    override fun onResume() {
        super.onResume()
        // This may be the first read of springWindow, which then creates the view model here.
        springWindow.resume()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val logger = AdLogs.logger()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (183.toByte().toInt() xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8))

        // Serves both as the type registry and as the RecyclerView's adapter.
        val typeBag = Coordinator()

        (ads() as NfIncNewsFeedListBinding).swipeLayout.also {
            it.setOnRefreshListener(RefreshListener(this))
            it.setColorSchemeColors(
                ThemeUtils.primaryColor(
                    it.context,
                ),
            )
        }

        val itemClickHandler = ClickListenerImpl(this)
        val nativeAdCallback = NativeAdCallback(this)

        val feedAdapter = ItemBinder(this, nativeAdCallback)
        // NativeAd items in the list are drawn by ItemBinder.
        typeBag.register(NativeAd::class, feedAdapter)

        val itemBindingGroup = FeedTypeResolver()

        val feedAdapter2Class = FeedItem::class.java

        // This runs before the loop below registers the FeedItem binders.
        typeBag.unregisterAll(feedAdapter2Class)

        // Five binders all handle FeedItem, and the linker decides per item which one draws it.
        val viewTypeResolverAdAdapter = arrayOf(
            FeedAdapter2(
                itemClickHandler,
            ),
            NewFeedAdapter(itemClickHandler),
            VideoFeedAdapter(
                itemClickHandler,
            ),
            AdAdapter(itemClickHandler),
            ResolveViewTypeLambda(itemClickHandler),
        )
        val classLinker2 = FeedClassLinker(itemBindingGroup)
        val classLinkerJavaProxy = JavaLinkerAdapter(classLinker2)
        val javaClassLinker = JavaClassLinkerHolder(classLinkerJavaProxy)
        // The linker wraps FeedTypeResolver through three adapters and receives this same binder
        // array, so changing the array's order or length may change which binder an item gets.
        val linker = LinkerBridge(javaClassLinker, viewTypeResolverAdAdapter)
        // Every binder shares the same linker for FeedItem.
        for (binder in viewTypeResolverAdAdapter) {
            val type = TypeEntry(feedAdapter2Class, binder, linker)
            typeBag.types.register(type)
            // Gives each binder a reference back to the adapter it is registered in.
            type.delegate.`set_adapter$multitype`(typeBag)
        }
        with((ads() as NfIncNewsFeedListBinding).recyclerView) {
            layoutManager = LinearLayoutManager(
                requireContext(),
            )
            adapter = typeBag
            // 1 is DividerItemDecoration.VERTICAL, which matches the vertical default of
            // LinearLayoutManager.
            val mgInLaid = DividerItemDecoration(requireContext(), 1)
            // 0xFFF2F2F2 is an opaque ARGB colour: alpha FF, with F2 for each of red, green and
            // blue. The literal is a Long because it exceeds Int.MAX_VALUE, so toInt() is needed.
            mgInLaid.setDrawable(FeedDataSource(0xFFF2F2F2.toInt()))
            addItemDecoration(mgInLaid)
            // Receives the list, this fragment and the adapter, so it can ask for more items while
            // scrolling.
            addOnScrollListener(
                LoadMoreScrollListener(
                    this,
                    this@PageFragment,
                    typeBag,
                ),
            )
        }
        // Start observing the list livedata.
        springWindow
            .items
            .observe(
                this,
                ResumeRefreshObserver(this, typeBag),
            )
        // Both observers are bound to the fragment's lifecycle, so they get updates only while it
        // is at least started.
        springWindow
            .errors
            .observe(this, ErrorHandler(this))
        // Started before the first load and stopped again in onDestroyView.
        channelApi.start("")
        // If showing the spinner fails, the catch still loads, so a load is always requested.
        try {
            val swipeLayoutView = (ads() as NfIncNewsFeedListBinding).swipeLayout
            swipeLayoutView.isRefreshing =
                true
            springWindow.load(true)
        } catch (e: Exception) {
            springWindow.load(true)
        }
    }

    override fun onItemClick(
        item: FeedItem,
        view: View,
    ) {
        // The click is recorded before dispatch, even when the delegate then handles it.
        channelApi.recordClick()
        val handler = delegate
        if (handler != null) {
            // If the delegate throws, the exception is dropped and control falls through to
            // AdNavigator.
            try {
                handler.onItemClick(
                    item = item,
                    view = view,
                )
                return
            } catch (ignored: Exception) {
            }
        }
        // Without a working delegate the item is opened here.
        AdNavigator.navigate(
            requireActivity(),
            item,
        )
    }

    // -------------------------------------------------------------------------
    // Creates AdLoader from the injected dependencies
    // -------------------------------------------------------------------------

    class ViewModelFactoryDispatcher(
        val reporterClient: EventReporter.Client,
        val channelApi: ChannelContract.ChannelApi,
        val activityProvider: ActivityProvider,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored. Asking this factory for any class other than AdLoader fails with
         * ClassCastException at the caller.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AdLoader(
                reporterClient,
                channelApi,
                activityProvider,
            ) as T
    }
}
