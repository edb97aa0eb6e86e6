/*
 * Resolves a tab type to a navigation item, builds that tab's Fragment as an RxJava Observable,
 * then awaits it from a coroutine and wraps the outcome in an ApiResult. One branch goes through
 * the ResultExtractor and an ad spec, and the other builds a video fragment through VideoTabLoader
 * using a service found through ARouter. Before creating anything, both branches run the same
 * Throttle gate in a fixed order: restricted, then blocked, then limited. Every failure is
 * returned as Observable.error, so the single try/catch at the end turns it into result code 1.
 */
package app.startup.ui.fragment

import ui.base.BaseViewModel
import text.cipher.StringCipher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

import app.func.ApiResult
import app.lifecycle2.Throttle
import app.lifecycle2.AppProxy as AppConfigHolder
import app.ads.config.AppConfig
import app.ads.config.AppConfigSummary
import app.tabs.ui.TabNavigator
import app.feed.core.route.fragment.FragmentRouter as ResultExtractor
import app.tabs.ui.VideoTabLoader
import app.base.di.AppComponentHolder
import app.base.ui.BaseActivity
import app.lifecycle2.AppProxy
import app.base.util.Logger
import app.crypto.xor.StringDecoder

/**
 * Tab容器ViewModel，负责加载标签页内容
 */
class TabContainerViewModel : BaseViewModel() {

    companion object {
        /**
         * Runs once, when the companion is initialized; the decoded value is discarded, so only
         * side effects of the call matter here.
         */
        init {
            // 类加载时调用一次解码器
            StringDecoder.decode(byteArrayOf(), 30)
        }
    }

    /**
     * 加载数据并返回ApiResult
     */
    suspend fun loadDataSync(activity: FragmentActivity, tabType: String): ApiResult<Fragment> {
        // An unknown tab type returns code 1 at once, before any Observable is built or any
        // throttle state is reported.
        val navItem = TabNavigator.findNavItemByType(tabType)
            ?: return ApiResult(1, StringCipher.decode(byteArrayOf(), 226))

        // Each branch yields an Observable rather than a Fragment, and its failures are carried as
        // Observable.error to be raised later by awaitFirstOrNull inside the try block.
        val result: Observable<Fragment> = when (navItem.type) {
            StringCipher.decode(byteArrayOf(), 140) -> {
                // This check comes first, so in the debug channel the extractor is never
                // constructed and no throttle state is reported.
                if (AppConfigHolder.isDebugChannel()) {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 196)))
                } else {
                    val resultExtractor = ResultExtractor(navItem, activity, true, false)

                    // The config's type must be null, empty, or equal to the expected value; any
                    // other type fails here, before the throttle gate is consulted.
                    val extractorItem = resultExtractor.config
                    if (extractorItem != null &&
                        !extractorItem.type.isNullOrEmpty() &&
                        extractorItem.type != StringCipher.decode(byteArrayOf(), 132)
                    ) {
                        Logger.log(StringCipher.decode(byteArrayOf(), 213) + extractorItem.type)
                        // 逐字节异或还原错误信息
                        val bytes = byteArrayOf()
                        for (index in 29 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 188).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (Throttle.isRestricted(AppComponentHolder.baseAppComponent.appContext())) {
                        // 判断是否被限流
                        Throttle.reportRestricted(13)
                        // Each throttle state reports code 13 for this branch (the video branch
                        // uses 4) and logs its own reason, but all three fail with the same
                        // AppProxy.blockMessage() text.
                        Logger.log(StringCipher.decode(byteArrayOf(), 153) + AppProxy.restrictedReason())
                        Observable.error(IllegalStateException(AppProxy.blockMessage()))
                    } else if (Throttle.isBlocked()) {
                        // The chain stops at the first match, so an app that is both blocked and
                        // limited is reported only as blocked.
                        Throttle.reportBlocked(13)
                        Logger.log(StringDecoder.decode(byteArrayOf(), 156) + AppProxy.blockedReason())
                        Observable.error(IllegalStateException(AppProxy.blockMessage()))
                    } else if (Throttle.isLimited()) {
                        Throttle.reportLimited(13)
                        Logger.log(StringCipher.decode(byteArrayOf(), 135) + AppProxy.limitedReason())
                        Observable.error(IllegalStateException(AppProxy.blockMessage()))
                    } else {
                        // 获取广告参数
                        val param = resultExtractor.currentSpec()
                        // A null spec or an empty code both fall through to the fallback branch
                        // below.
                        val codeId = param?.code

                        if (param != null && !codeId.isNullOrEmpty()) {
                            // 根据不同类型加载广告
                            val adResult = when {
                                // SDK type one opens through a RouteSpec built from the
                                // extractor's sourceParams, a summary of the spec and the
                                // transition flag; type two and every other spec go to
                                // createFragment with the same flag.
                                param.isSdkTypeOne() -> {
                                    ResultExtractor.RouteSpec(
                                        resultExtractor.sourceParams,
                                        AppConfigSummary(param),
                                        resultExtractor.useTransition
                                    ).openFragment()
                                }

                                param.isSdkTypeTwo() -> {
                                    resultExtractor.createFragment(param, resultExtractor.useTransition)
                                }

                                else -> {
                                    resultExtractor.createFragment(param, resultExtractor.useTransition)
                                }
                            }
                            adResult as Observable<Fragment>
                        } else {
                            // The config qualifies for the fallback when it has a non-empty
                            // sdkCode or matches a specific type; in that case a fresh AppConfig
                            // with a fixed code stands in for the missing spec.
                            val fallbackItem = resultExtractor.config
                            if (fallbackItem != null &&
                                (!fallbackItem.sdkCode.isNullOrEmpty() ||
                                    fallbackItem.type == StringCipher.decode(byteArrayOf(), 215))
                            ) {
                                // 未配置参数时使用默认配置加载
                                Logger.warn(StringDecoder.decode(byteArrayOf(), 22))
                                val config = AppConfig()
                                config.applyCode(StringDecoder.decode(byteArrayOf(), 144))
                                resultExtractor.createFragment(config, resultExtractor.useTransition)
                            } else {
                                // The message appends param?.code, which is rendered as "null"
                                // when no spec was found, and closes it with "]".
                                Observable.error(
                                    IllegalStateException(
                                        StringDecoder.decode(byteArrayOf(), 72) + param?.code + "]"
                                    )
                                )
                            }
                        }
                    }
                }
            }

            StringDecoder.decode(byteArrayOf(), 152) -> {
                // VideoTabLoader needs a BaseActivity, so any other FragmentActivity fails here
                // without a loader being created.
                if (activity !is BaseActivity) {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 62)))
                } else {
                    val loader = VideoTabLoader(activity, navItem)

                    val loaderItem = loader.navItem
                    if (loaderItem != null) {
                        // Any loader item type other than the expected value fails before
                        // throttling, as in the extractor branch.
                        if (loaderItem.type != StringCipher.decode(byteArrayOf(), 104)) {
                            Logger.log(StringCipher.decode(byteArrayOf(), 126) + loaderItem.type)
                            // 逐字节异或还原错误信息
                            val bytes = byteArrayOf()
                            for (index in 29 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 188).toByte()
                            Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                        } else if (Throttle.isRestricted(AppComponentHolder.baseAppComponent.appContext())) {
                            // 判断是否被限流
                            Throttle.reportRestricted(4)
                            Logger.log(StringCipher.decode(byteArrayOf(), 127) + AppProxy.restrictedReason())
                            Observable.error(IllegalStateException(AppProxy.blockMessage()))
                        } else if (Throttle.isBlocked()) {
                            Throttle.reportBlocked(4)
                            Logger.log(StringCipher.decode(byteArrayOf(), 191) + AppProxy.blockedReason())
                            Observable.error(IllegalStateException(AppProxy.blockMessage()))
                        } else if (Throttle.isLimited()) {
                            Throttle.reportLimited(4)
                            Logger.log(StringCipher.decode(byteArrayOf(), 138) + AppProxy.limitedReason())
                            Observable.error(IllegalStateException(AppProxy.blockMessage()))
                        } else {
                            // The ARouter result is cast with as?, so a missing provider or one of
                            // another type gives null and an error Observable instead of a
                            // ClassCastException.
                            val kuaiShouVideo = ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(), 23))
                                .navigation() as? KuaiShouVideo
                            if (kuaiShouVideo == null) {
                                Observable.error(IllegalStateException(StringCipher.decode(byteArrayOf(), 159)))
                            } else {
                                // The item is passed through the loader's rx transformer and then
                                // mapped to a fragment built with the service; the second map only
                                // widens the type to Fragment.
                                Observable.just(loaderItem)
                                    .compose(loader.dependencies.rxProvider.transformer())
                                    .map { item -> loader.createFragment(kuaiShouVideo, item) }
                                    .map { it as Fragment }
                            }
                        }
                    } else {
                        // A null loader item is reported as a NullPointerException, while the
                        // other failures in this method use IllegalStateException.
                        Logger.log(StringDecoder.decode(byteArrayOf(), 233))
                        // 逐字节异或还原错误信息
                        val bytes = byteArrayOf()
                        for (index in 29 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 188).toByte()
                        Observable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                    }
                }
            }

            else -> {
                // Tab types that match neither branch fail here, even though the navigation item
                // was found.
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 169)))
            }
        }

        // 等待首个结果并转换为ApiResult
        return try {
            // Only the first emission is used; an Observable that completes empty gives null,
            // which is reported with a different message from an error.
            val data = result.awaitFirstOrNull()
            if (data != null) {
                ApiResult(0, StringDecoder.decode(byteArrayOf(), 217), data)
            } else {
                ApiResult(1, StringDecoder.decode(byteArrayOf(), 66))
            }
        } catch (e: Throwable) {
            // Only failures delivered through the Observable are caught here; exceptions thrown
            // while the when block builds the Observable occur before this try and reach the
            // caller.
            e.printStackTrace()
            // Every caught error collapses into code 1 with one fixed message, so the cause is
            // visible only in the printed stack trace.
            ApiResult(1, StringCipher.decode(byteArrayOf(), 216))
        }
    }
}
