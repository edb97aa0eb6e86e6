/*
 * Builds a report screen for the current scene. initData puts the scene's numeric value on a
 * fragment-scoped model and keeps a persisted running maximum of it, which is shown through
 * LiveData. initView fills the title, size, derived count, duration and score labels from that
 * same model value, so it depends on initData having set sceneId first. When the scenes manager
 * enables guides, a task row is shown and an animated overlay is attached to it after layout. The
 * overlay's view is kept in a field so that later layouts and onDestroyView can remove it.
 */
package app.scenes.landing.header.report

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cache.kvlite.dao.FeatureFlags
import app.crypto.text.TextDecoder
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.base.di.AppComponentHolder
import app.guide.LottieGuideOverlay
import app.lifecycle2.EventDispatcher
import app.scenes.R
import app.scenes.databinding.ScenesFragmentLandingHeaderReportBinding
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.base.BaseBindingFragment
import app.scenes.landing.header.report.SceneClickListener as ActionHandler
import app.ui.base2.BaseViewModel
import app.util.text.FileUtils
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class LandingHeaderReportFragment : BaseBindingFragment() {

    override fun getLayoutId(): Int
        = R.layout.scenes_fragment_landing_header_report

    /**
     * Scoped to the activity, so every fragment of that activity that asks for ScenesViewModel
     * gets the same instance and the same sceneState.
     */
    override fun getViewModel(): BaseViewModel
        = ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    val helper by lazy { LottieGuideOverlay() }

    /**
     * Scoped to this fragment, unlike the activity-scoped view model above; it holds sceneId and
     * the size LiveData for this screen only.
     */
    private val reportModel by lazy { ViewModelProvider(this).get(CleanConfig::class.java) }

    /**
     * The overlay view most recently added by helper, or null if none has been added yet; it is
     * kept so the overlay can be removed again.
     */
    var headerView: View? = null

    override fun initData() {
        val scene = (mModel as ScenesViewModel).sceneState
        // scene.type is turned into text and parsed as a Long, so a value that is not a whole
        // number throws NumberFormatException here.
        val sceneLongId = java.lang.Long.valueOf(scene.type.toString())
        reportModel.sceneId = sceneLongId

        // Keep the largest size seen so far
        val totalSize = FeatureFlags.instance.getLong(TextDecoder.decode(byteArrayOf(), 206), 0L).let { totalSize ->
            if (totalSize <= sceneLongId) {
                // Written only when the stored value is less than or equal to the current one. For
                // example, with 500 stored and 800 current, 800 is saved and shown; with 900
                // stored, 900 is shown and nothing is written.
                FeatureFlags.instance.putLong(StringDecoder.decode(byteArrayOf(), 90), sceneLongId)
                sceneLongId
            } else {
                totalSize
            }
        }
        reportModel.sizeLiveData.value = totalSize
        // The value is set before the observer is attached, so LiveData hands this latest value to
        // the observer once the lifecycle is active, and the total label is filled without any
        // further update.
        reportModel.sizeLiveData.observe(this, Observer { value ->
            val sizeNumber = FileUtils.formatSize(value)
            val sizeUnit = FileUtils.getSizeUnit(value)
            val totalSizeView = (mBinding as ScenesFragmentLandingHeaderReportBinding).totalSizeView
            totalSizeView.text = StringBuilderDecoder.buildText(byteArrayOf(), 48, totalSizeView)
                .append(StringDecoder.decode(byteArrayOf(), 59))
                .append(sizeNumber)
                .append(sizeUnit)
                .append(TextDecoder.decode(byteArrayOf(), 212))
                .toString()
        })
    }

    override fun initView() {
        EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 173))
        val scene = (mModel as ScenesViewModel).sceneState
        val title = StringDecoder.decode(byteArrayOf(), 203)

        // The scene's own title is used only when it differs from the decoded comparison string;
        // otherwise the fixed decoded title is shown.
        val titleNonNull = if (TextDecoder.decode(byteArrayOf(), 195) != scene.title) {
            StringBuilderDecoder.finishText(
                byteArrayOf(), 55,
                StringBuilder().append(scene.title.toString())
            )
        } else {
            title
        }

        val titleView = (mBinding as ScenesFragmentLandingHeaderReportBinding).titleView
        titleView.text = titleNonNull

        val totalSize = reportModel.sceneId
        val sizeNumber = FileUtils.formatSize(totalSize)
        val sizeUnit = FileUtils.getSizeUnit(totalSize)
        val sizeView = (mBinding as ScenesFragmentLandingHeaderReportBinding).sizeView
        sizeView.text = sizeNumber + sizeUnit + TextDecoder.decode(byteArrayOf(), 98)

        // Math.random() is in [0, 1), so the divisor falls in [4, 5) and the result lies between a
        // fifth and a quarter of sceneId. For example, 100,000,000 gives a value from 20,000,000
        // to 25,000,000, and it changes on every call.
        val jishuMinSize = (reportModel.sceneId / (Math.random() + 4)).roundToLong()
        val jishuMinSizeNumber = FileUtils.formatSize(jishuMinSize)
        val jishuMinSizeUnit = FileUtils.getSizeUnit(jishuMinSize)
        val countView = (mBinding as ScenesFragmentLandingHeaderReportBinding).countView
        countView.text = jishuMinSizeNumber + jishuMinSizeUnit + StringDecoder.decode(byteArrayOf(), 227)

        val mediumFormat = reportModel.formatDuration(reportModel.mediumThreshold)
        val largeFormat = reportModel.formatDuration(reportModel.largeThreshold)
        val smallFormat = reportModel.formatDuration(reportModel.smallThreshold)

        val typeView = (mBinding as ScenesFragmentLandingHeaderReportBinding).typeView
        typeView.text = StringBuilderDecoder.buildText(byteArrayOf(), 198, typeView)
            .append(TextDecoder.decode(byteArrayOf(), 159))
            .append(mediumFormat)
            .toString()

        val nameView = (mBinding as ScenesFragmentLandingHeaderReportBinding).nameView
        nameView.text = StringBuilderDecoder.buildLabel(byteArrayOf(), 217, nameView)
            .append(StringDecoder.decode(byteArrayOf(), 229))
            .append(largeFormat)
            .toString()

        val levelView = (mBinding as ScenesFragmentLandingHeaderReportBinding).levelView
        levelView.text = StringBuilderDecoder.buildLabel(byteArrayOf(), 179, levelView)
            .append(TextDecoder.decode(byteArrayOf(), 239))
            .append(smallFormat)
            .toString()

        // Score brackets in steps of 8 MiB (8388608 bytes)
        val comprehensiveScore = reportModel.sceneId
        // Each branch maps its range onto a score band and rounds the result. For example, 4194304
        // falls in the first branch: 4194304 / 8388608 * 10 = 5, giving "5". 16777216 falls in the
        // second: (16777216 - 8388608) / 8388608 / 3 * 10 + 10 ≈ 13.33, giving "13". Values above
        // 4194304000, and negative values, reach the decoded else text.
        val finalScore = when (comprehensiveScore) {
            in 0L..8388608L ->
                (comprehensiveScore.toFloat() / 8388608 * 10 + 0).roundToInt().toString()

            in 8388609L..33554432L ->
                ((comprehensiveScore - 8388608L).toFloat() / 8388608 / 3 * 10f + 10f).roundToInt().toString()

            in 1L..83886080L ->
                ((comprehensiveScore - 33554432L).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()

            in 83886081L..167772160L ->
                ((comprehensiveScore - 83886080L).toFloat() / 8388608 / 10f * 10f + 30).roundToInt().toString()

            in 167772161L..419430400L ->
                ((comprehensiveScore - 167772160L).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()

            in 419430401L..838860800L ->
                ((comprehensiveScore - 419430400L).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()

            in 838860801L..1677721600L ->
                ((comprehensiveScore - 838860800L).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()

            in 1677721601L..4194304000L ->
                ((comprehensiveScore - 1677721600L).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()

            else -> TextDecoder.decode(byteArrayOf(), 148)
        }
        val scoreView = (mBinding as ScenesFragmentLandingHeaderReportBinding).scoreView
        val scoreBuilder = StringBuilderDecoder.buildText(byteArrayOf(), 24, scoreView)
        StringBuilderDecoder.appendText(byteArrayOf(), 89, scoreBuilder, finalScore)
        scoreView.text = scoreBuilder.append(TextDecoder.decode(byteArrayOf(), 171)).toString()

        if (ScenesManager.getInstance().isGuideEnabled()) {
            val taskContainer = (mBinding as ScenesFragmentLandingHeaderReportBinding).taskContainer
            taskContainer.visibility = View.VISIBLE
            // taskTextId is null when guideIds is null, and then taskText is null too, so the task
            // label is left empty.
            val taskTextId = (mModel as ScenesViewModel).requireScene().guideIds?.get(0)
            val taskText = taskTextId?.let {
                (mModel as ScenesViewModel).requireScene().nameForId(it)
            }
            val taskView = (mBinding as ScenesFragmentLandingHeaderReportBinding).taskView
            taskView.text = taskText
            (mBinding as ScenesFragmentLandingHeaderReportBinding).taskView.setOnClickListener(ActionHandler(this, taskTextId))
            (mBinding as ScenesFragmentLandingHeaderReportBinding).taskView.doOnLayout {
                helper.removeView2(headerView)
                val moreLayout = (mBinding as ScenesFragmentLandingHeaderReportBinding).taskContainer
                val contentLayout = (mBinding as ScenesFragmentLandingHeaderReportBinding).contentLayout
                val resources = AppComponentHolder.baseAppComponent.context().resources
                headerView = helper.addLottieView(
                    moreLayout,
                    contentLayout,
                    20,
                    (StringBuilderDecoder.displayMetrics(byteArrayOf(), 115, resources).density * -30.0f + 0.5f).toInt(),
                    100.0f
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the overlay together with the fragment's view. headerView stays null when
        // guides were disabled or the row was never laid out.
        helper.removeView2(headerView)
    }

}
