/*
 * Drives a weather home screen: it places header, content and optional news child fragments, finds
 * the current city, and loads that city's weather into a WeatherViewModel supplied by the
 * subclass. When the view is created, autoLocate runs a permission-then-location chain, and each
 * result reaches onLocationLoaded, which starts WeatherService once and calls loadCityWeather.
 * loadCityWeather fills in missing coordinates by adcode and then fires four independent requests
 * whose processors and observers write into the view model. The pull-to-refresh spinner is stopped
 * by the error handler or by observers on the current city and on view model data, not by the
 * requests themselves. Later resumes re-run autoLocate only when shouldRefreshOnResume is set.
 */
package app.weather.home.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dn.common.core.storage.kv.KvLite
import app.base.kv.KvRecord
import app.base.task.SafeRunnable
import app.base.ui.AdDialog
import app.base.ui.BaseActivity
import app.base.di.AppComponentHolder as BaseApp
import com.base.library.ui.page.fragment.BaseFragment
import app.base.util.log.L
import com.sdk.core.stats.event.CommonUtils as Analytics
import app.common.util.ObjectUtils
import com.dn.wc.base.network.entity.city.CityInfo
import app.core.location.repository.GeoResult
import app.core.weather.MinutelyLoader
import app.core.weather.WeatherManager
import com.dn.wc.base.city.CityManager
import app.crash.FragmentNavigator
import app.lib.news.NewsManager
import com.tbruyelle.rxpermissions3.RxPermissions
import app.weather.WeatherService
import app.support.ResourceUtils
import app.anim.overlay.ToastHelper as ToastUtils
import app.weather.R
import app.weather.databinding.TqFragmentAbsHomeBinding
import app.weather.home.viewmodel.FifteenDayObserver
import app.weather.home.viewmodel.HourlyObserver
import app.weather.home.viewmodel.HourlyProcessor
import app.weather.home.viewmodel.MinutelyObserver
import app.weather.home.viewmodel.RealtimeObserver
import app.weather.home.viewmodel.RealtimeProcessor
import app.weather.home.viewmodel.WeatherViewModel
import app.weather.location.AMapLocationSource
import app.weather.location.AmapLoader
import app.weather.location.ManualGpsDialog
import app.weather.location.PermissionDialog
import com.dn.wc.base.location.RxLocation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import androidx.lifecycle.lifecycleScope

/**
 * Subclasses supply the content fragment and the view model, and every binding access casts to
 * TqFragmentAbsHomeBinding, so createDataBinding must keep inflating that type.
 */
abstract class AbsHomeFragment<T> : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var headerFragment: Fragment

    /**
     * Read only in onResume, and only after the first resume; while true, every later resume
     * re-runs autoLocate.
     */
    var shouldRefreshOnResume = false

    abstract fun createContentFragment(): Fragment
    abstract fun createViewModel(): WeatherViewModel

    /**
     * Lazy, so createViewModel runs once, on first access, which happens in onViewCreated at the
     * latest when the header fragment is built.
     */
    val viewModel: WeatherViewModel by lazy { createViewModel() }

    var isInitialized = false

    var isDataReady = false

    //是否获取到城市定位信息
    private var hasCityLoaded = false

    /**
     * The first onResume follows onViewCreated, which already posts autoLocate, so this flag skips
     * a second location run on that resume.
     */
    private var isFirstResume = true

    /**
     * Cleared the first time a successful city reaches onLocationLoaded, so this fragment instance
     * starts WeatherService at most once.
     */
    private var pendingInit: Boolean = true

    private val adDialog by lazy { AdDialog(this) }

    override fun createDataBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return TqFragmentAbsHomeBinding.inflate(inflater, group, false)
    }

    override fun initLayout() {
        adDialog.setCallback {
        }

        val refreshing = (binding as TqFragmentAbsHomeBinding).refreshing
        refreshing.setColorSchemeColors(BaseApp.baseAppComponent.themeColor())
        (binding as TqFragmentAbsHomeBinding).refreshing.setOnRefreshListener(this)

        (binding as TqFragmentAbsHomeBinding).scrollView.setOnScrollEventListener { _, _, _, _ ->
        }
    }

    /**
     * The callback always receives the number of requested permissions, whether they were already
     * granted, granted now, denied or the request errored; the analytics event is sent only when a
     * system prompt is actually requested.
     */
    private fun requestPermissions(permissions: Array<String>, callback: Consumer<Int>) {
        val activity = activity ?: return
        val rp = RxPermissions(activity)
        if (permissions.all { rp.isGranted(it) }) {
            callback.accept(permissions.size)
            return
        }
        Analytics.onEvent("Z_locate_sys_req")
        rp.request(*permissions).subscribeBy(
            onError = { callback.accept(permissions.size) },
            onNext = { _: Boolean -> callback.accept(permissions.size) }
        )
    }

    //自动定位城市
    fun autoLocate() {
        L.d("尝试自动定位---")
        val aMapLocationSource = AMapLocationSource()
        val fm = parentFragmentManager
        // Each current-city emission is handed to PermissionDialog.INSTANCE and then to
        // AmapLoader, both used as flatMap functions; the loader also gets the parent fragment
        // manager.
        val liveLocationPermissionProvider = CityManager.loadCurrentCity().toObservable()
            .flatMap(PermissionDialog.INSTANCE)

        val amapLoader = AmapLoader(aMapLocationSource, fm)
        liveLocationPermissionProvider.flatMap(amapLoader)
            .subscribeBy(onNext = { onLocationLoaded(it) })
    }

    /**
     * The emitted value is not used: the city is read again from CityManager.currentCity, and
     * nothing happens unless that value is non-null and successful.
     */
    private fun onLocationLoaded(it: Int) {
        val currentCity = CityManager.currentCity.value
        L.d("-----主页刷新-->$currentCity")
        if (currentCity != null && currentCity.isSuccess()) {
            // 仅在初始化流程中启动服务
            if (pendingInit) {
                pendingInit = false
                startServiceTask.run()
            }
            loadCityWeather(currentCity.data!! as CityInfo)
        }
    }

    //获取定位城市
    override fun onRefresh() {
        val city = CityManager.currentCity.value
        L.d("-----主页刷新-->$city")
        if (city != null && city.isSuccess()) {
            loadCityWeather(city.data!! as CityInfo)
        } else {//手动定位城市
            (binding as TqFragmentAbsHomeBinding).refreshing.setRefreshing(false)
            requireActivity().also { a ->
                val fm = a.supportFragmentManager
                // The tag lookup keeps repeated pulls from stacking a second ManualGpsDialog.
                val fragment = fm.findFragmentByTag("manualGps")
                if (fragment == null) {
                    ManualGpsDialog().show(fm, "manualGps")
                }
            }
        }
    }

    fun loadCityWeather(city: CityInfo) {
        val cityObservable = Observable.just(city)
        val baseActivity = activity as? BaseActivity
        // Under a BaseActivity, its env transformer is applied to the city stream; any other host
        // gets the bare stream.
        val source = if (baseActivity != null) {
            cityObservable.compose(baseActivity.env.transformer())
        } else {
            cityObservable
        }
        // The error handler runs on the main thread: it shows a toast, posts errors to the
        // realtime, hourly and fifteen-day live data, and stops the spinner. Each city that
        // arrives starts four independent requests: minutely, realtime, hourly and fifteen-day.
        // The processors in doOnNext run before observeOn, on the upstream thread, and the
        // observers run on the main thread. When no minutely cache entry exists, defaultIfEmpty
        // substitutes a KvRecord so that MinutelyLoader still runs.
        source.flatMap { cityInfo ->
            if (cityInfo.hasLocation()) {
                Observable.just(cityInfo)
            } else {
                // 缺少定位信息时按adcode查询
                L.d("request city location: $city")
                val adcode = city.adCodeAmap
                val repository = RxLocation.weatherRepository
                // With an empty adcode the flow completes without emitting, so no weather is
                // requested and onError is not called either.
                val geoFlow: Flow<GeoResult> = if (adcode.isEmpty()) {
                    flow { }
                } else {
                    // Failures from requestGeo reach onError below.
                    flow { emit(repository.requestGeo(adcode)) }
                        .flowOn(Dispatchers.IO)
                }
                val geoFlowable = geoFlow.asObservable()
                    .subscribeOn(Schedulers.io())
                    .toFlowable(BackpressureStrategy.LATEST)
                // apply mutates the same object that was passed in as city, so the caller's
                // CityInfo also gains the fetched coordinates.
                geoFlowable.map { geo -> cityInfo.apply { longitude = geo.longitude; latitude = geo.latitude } }.toObservable()
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ToastUtils.showToast("定位获取失败,请检查网络是否开启")
                    ResourceUtils.postError("error", null, WeatherManager.realtimeLiveData)
                    ResourceUtils.postError("error", null, WeatherManager.hourlyLiveData)
                    ResourceUtils.postError("error", null, WeatherManager.fifteenDayLiveData)
                    (binding as TqFragmentAbsHomeBinding).refreshing.setRefreshing(false)
                },
                onNext = { cityInfo ->
                    val weatherViewModel = viewModel
                    val longitude = cityInfo.longitude
                    val latitude = cityInfo.latitude
                    val adCodeAmap = cityInfo.adCodeAmap
                    L.d("-城市-->${cityInfo.name}-lng--$longitude---lat-->$latitude---adCodeAmap-->$adCodeAmap")

                    KvLite.async.getKvRaw("api:weather:minutely:$adCodeAmap")
                        .defaultIfEmpty(KvRecord(""))
                        .toObservable()
                        .flatMap(MinutelyLoader(longitude, latitude, adCodeAmap))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = MinutelyObserver(weatherViewModel))

                    WeatherManager.getRealTimeWeather(longitude, latitude, adCodeAmap)
                        .doOnNext(RealtimeProcessor(weatherViewModel))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = RealtimeObserver(weatherViewModel))

                    WeatherManager.getHourlyWeather(longitude, latitude, adCodeAmap)
                        .doOnNext(HourlyProcessor(weatherViewModel))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = HourlyObserver(weatherViewModel))

                    WeatherManager.getFifteenDayWeather(longitude, latitude, adCodeAmap)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = FifteenDayObserver(weatherViewModel))

                    if (!hasCityLoaded) {
                        hasCityLoaded = true
                    }
                }
            )
    }

    /**
     * Posted from onLocationLoaded and run directly. requireContext throws if the fragment is
     * detached by then.
     */
    private val startServiceTask: Runnable = object : SafeRunnable() {
        override fun safeRun() {
            val context = requireContext()
            L.tag("WeatherService").i("fgService start")
            val intent = Intent(context, WeatherService::class.java)
            // Start failures are logged and swallowed, so the weather load that follows still
            // runs.
            try {
                // From API 26 this goes through startForegroundService, which lets the service be
                // started while the app may not be in the foreground.
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                L.e(e, "error start service.2")
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        L.d("onResume...")
        // The first resume only clears the flag; onViewCreated has already scheduled a location
        // run.
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        if (shouldRefreshOnResume) {
            // autoLocate is not a suspend function, so this runs it straight away on
            // lifecycleScope's immediate main dispatcher, within the fragment's lifecycle.
            lifecycleScope.launch { autoLocate() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header shares this fragment's view model, so it sees the same weather data as the
        // content fragment.
        headerFragment = HomeHeaderFragment(viewModel, 0)
        FragmentNavigator.showFragment(childFragmentManager, headerFragment, R.id.tq_home_header_layout, "HeaderFragment")

        FragmentNavigator.showFragment(childFragmentManager, createContentFragment(), R.id.tq_home_main_layout, "ContentFragment")

        // News is added only outside audit mode; a null fragment from NewsManager only logs a
        // warning and leaves the news container empty.
        if (!ObjectUtils.isAuditMode()) {
            val materialNewsFragment = NewsManager.getInstance().createNewsFragment(0, "app_in")
            if (materialNewsFragment != null) {
                FragmentNavigator.showFragment(childFragmentManager, materialNewsFragment,
                    (binding as TqFragmentAbsHomeBinding).tqHomeNewsLayout.id, "tqHomeNewsLayout")

                val layoutParams = (binding as TqFragmentAbsHomeBinding).tqHomeNewsLayout.layoutParams
                (binding as TqFragmentAbsHomeBinding).tqHomeNewsLayout.layoutParams = layoutParams
                (binding as TqFragmentAbsHomeBinding).scrollView.hasNews = true
            } else {
                L.w("资讯fragment加载异常")
            }
        }

        (binding as TqFragmentAbsHomeBinding).refreshing.post {
            // Posted so that location starts after the refresh view has been attached, once the
            // child fragment transactions above have been queued.
            autoLocate()
        }

        // Any current-city emission, successful or not, stops the spinner, as does any
        // environmentData or detailData update below; these observers end a pull-to-refresh that
        // started requests.
        CityManager.currentCity.observe(viewLifecycleOwner) {
            (binding as TqFragmentAbsHomeBinding).refreshing.setRefreshing(false)
        }

        viewModel.environmentData.observe(viewLifecycleOwner) {
            (binding as TqFragmentAbsHomeBinding).refreshing.setRefreshing(false)
        }
        viewModel.detailData.observe(viewLifecycleOwner) {
            (binding as TqFragmentAbsHomeBinding).refreshing.setRefreshing(false)
        }

        (binding as TqFragmentAbsHomeBinding).scrollView.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
