/*
 * Shows a landing screen with a two-part Lottie animation, a button that opens the first guide
 * scene, and a description text chosen by that scene's id. initView first calls hideViews, which
 * hides the title and subtitle and plays frames 0–30. It also attaches a guide highlight to the
 * button once the button has been laid out. When that first playback ends or is cancelled,
 * AnimationStateListener calls showViews, which reveals the texts and plays frames 30–268. The
 * highlight view is kept in highlightView so that each new show, and onDestroyView, can dismiss
 * the previous one.
 */
package app.scenes.landing.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.base.di.AppComponentHolder as ComponentHolder
import app.clean.base.mvvm.view.BaseFragment
import app.ad.list.nativead.NativeAdAdapter as CardItemBinder
import app.route.model.RouteEntry as CardItem
import app.scenes.landing.content.AdStatusConsumer as CardClickHandler
import app.clean.anim.state.AnimState as GuidePresenter
import app.lib.scenes.R
import app.cache.store.CacheManager as SceneCache
import app.lib.scenes.databinding.ScenesFragmentLandingContentOneKeyCleanBinding
import app.scenes.ui.ScenesViewModel as LandingViewModel
import app.scenes.ui.AdViewModelFactory as LandingViewModelFactory
import com.base.frame.core.app.ui.ItemTypeAdapter as TypeAdapter
import app.util.shared.common.CommonHelpers
import app.util.text.codec.StringCodec

import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import kotlin.random.Random

import core.TextCodec

class OneKeyCleanFragment :
    BaseFragment<ScenesFragmentLandingContentOneKeyCleanBinding, LandingViewModel>() {

    /**
     * Holds the highlight returned by the last show call, so that exactly one highlight can be
     * dismissed before another is shown or when the view is destroyed.
     */
    var highlightView: View? = null

    private val lazyPresenter: GuidePresenter by lazy {
        GuidePresenter()
    }

    /**
     * Maps the CardItem class to its binder; requireActivity() runs on first access, so it must
     * not be touched before the fragment is attached.
     */
    private val cardAdapter: TypeAdapter by lazy {
        val adapter = TypeAdapter()
        adapter.register(CardItem::class, CardItemBinder(requireActivity(), CardClickHandler))
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_one_key_clean
    }

    override fun getViewModel(): LandingViewModel {
        // Scoped to the activity, so fragments of the same activity that ask this provider for
        // this class get the same instance.
        return ViewModelProvider(requireActivity(), LandingViewModelFactory()).get(LandingViewModel::class.java)
    }

    override fun initView() {
        // Runs before the texts are filled, so the title and subtitle stay hidden until the first
        // animation segment finishes.
        hideViews()
        mBinding.cleanTitleText.text = mModel.getSceneState().title
        mBinding.cleanSubtitleText.text = mModel.getSceneState().subtitle

        // Used only by the else branch below, as the fallback description.
        val sceneItem = mModel.getSceneList()?.get(0)?.config
        // A missing first guide id leaves sceneId null, so the button gets no text and its click
        // opens nothing.
        val sceneId = mModel.requireScene().guideIds.getOrNull(0)
        val sceneName = sceneId?.let { mModel.requireScene().nameForId(it) }
        mBinding.actionButton.text = sceneName
        mBinding.actionButton.setOnClickListener {
            // Only scene id 19 clears the cache, and it does so before the scene is opened.
            if (sceneId != 19) {
            } else {
                SceneCache.clearCache()
            }
            if (sceneId != null) {
                ScenesManager.instance().openScene(requireContext(), sceneId)
            }
        }

        // A new value from 400 to 700 inclusive is drawn each time initView runs; only the ids 21
        // and 25 put it into their text.
        val superStorageSize = (400..700).random(Random.Default)
        mBinding.descText.text = when (sceneId) {
            2 -> sizeSpan(TextCodec.decode(byteArrayOf(), 132))
            6 -> sizeSpan(StringCodec.decode(byteArrayOf(), 199))
            12 -> sizeSpan(TextCodec.decode(byteArrayOf(), 6))
            19 -> sizeSpan(StringCodec.decode(byteArrayOf(), 148))
            21 -> {
                val builder = StringBuilder()
                // The number is appended into the builder, and the key below is built from that
                // same number, so indexOf can find it within the content.
                CommonHelpers.appendDecoded(byteArrayOf(), 109, builder, superStorageSize)
                val content = CommonHelpers.buildWithDecoded(byteArrayOf(), 114, builder)
                val key = CommonHelpers.buildWithDecoded(byteArrayOf(), 20, StringBuilder().append(superStorageSize))
                // Color.parseColor throws on a string it cannot parse.
                sizeColorSpan(content, key, Color.parseColor(StringCodec.decode(byteArrayOf(), 89)))
            }
            22 -> sizeSpan(StringCodec.decode(byteArrayOf(), 103))
            23 -> sizeSpan(TextCodec.decode(byteArrayOf(), 246))
            24 -> sizeSpan(TextCodec.decode(byteArrayOf(), 130))
            25 -> {
                val builder = StringBuilder()
                CommonHelpers.appendDecoded(byteArrayOf(), 104, builder, superStorageSize)
                val content = CommonHelpers.appendDecodedAndBuild(byteArrayOf(), 70, builder)
                val key = CommonHelpers.appendDecodedAndBuild(byteArrayOf(), 87, StringBuilder().append(superStorageSize))
                sizeColorSpan(content, key, Color.parseColor(StringCodec.decode(byteArrayOf(), 79)))
            }
            else -> sceneItem?.description
        }
    }

    /**
     * 将每个关键字设为 24dp 字号.
     */
    private fun sizeSpan(content: String, vararg keys: String?): SpannableString {
        val spannable = SpannableString(content)
        for (key in keys) {
            if (key != null) {
                // Only the first occurrence of each key is sized. For example, with content
                // "abcXYZ" and key "XYZ", start is 3 and the span covers 3 to 6.
                val start = content.indexOf(key)
                if (start < 0) {
                    // A key that is not found stops the loop, so any keys after it are not sized
                    // either.
                    break
                }
                // 24 with dip=true is 24dp, and 33 is the platform's exclusive-exclusive span
                // flag.
                spannable.setSpan(AbsoluteSizeSpan(24, true), start, key.length + start, 33)
            }
        }
        return spannable
    }

    /**
     * 将关键字设为 24dp 字号并着色.
     */
    private fun sizeColorSpan(content: String, key: String?, color: Int): SpannableString {
        val spannable = SpannableString(content)
        // A color of 0 skips both spans, so the text is left unstyled.
        if (key != null && color != 0) {
            val start = content.indexOf(key)
            if (start >= 0) {
                spannable.setSpan(AbsoluteSizeSpan(24, true), start, key.length + start, 33)
                CommonHelpers.setColorSpan(color, spannable, start, key.length + start, 33)
            }
        }
        return spannable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the highlight so it does not outlive the fragment's view.
        lazyPresenter.dismiss(highlightView)
    }

    /**
     * 隐藏一键清理文字.
     */
    fun hideViews() {
        mBinding.cleanTitleText.visibility = View.GONE
        mBinding.cleanSubtitleText.visibility = View.GONE
        mBinding.cleanAnimView.run {
            // Sets repeatCount to 1, so frames 0–30 play twice before the end callback fires.
            setAnimation(StringCodec.decode(byteArrayOf(), 167))
            speed = 1f
            this.repeatCount = 1
            setMinAndMaxFrame(0, 30)
            addAnimatorListener(AnimationStateListener(this, this@OneKeyCleanFragment))
            playAnimation()
        }
        // 按钮布局完成后再显示引导
        if (!mBinding.actionButton.isLaidOut || mBinding.actionButton.isLayoutRequested) {
            // The highlight needs the button's final position, so it waits for the first layout
            // and then removes itself, which keeps later layouts from re-showing it.
            mBinding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this)
                    // Dismisses any earlier highlight first, so that repeated calls do not stack
                    // highlights.
                    lazyPresenter.dismiss(highlightView)
                    highlightView = lazyPresenter.show(
                        mBinding.contentLayout,
                        mBinding.actionButton,
                        9,
                        (CommonHelpers.displayMetricsOf(
                            byteArrayOf(),
                            115,
                            ComponentHolder.baseAppComponent.context().resources
                        ).density * 5.0f + 0.5f).toInt(),
                        150f
                    )
                }
            })
        } else {
            lazyPresenter.dismiss(highlightView)
            highlightView = lazyPresenter.show(
                mBinding.contentLayout,
                mBinding.actionButton,
                9,
                (CommonHelpers.displayMetricsOf(
                    byteArrayOf(),
                    115,
                    ComponentHolder.baseAppComponent.context().resources
                ).density * 5.0f + 0.5f).toInt(),
                150f
            )
        }
    }

    /**
     * 显示一键清理文字并播放后半段动画.
     */
    private fun showViews() {
        mBinding.cleanTitleText.visibility = View.VISIBLE
        mBinding.cleanSubtitleText.visibility = View.VISIBLE
        mBinding.cleanAnimView.run {
            // The repeatCount from hideViews still applies, so this segment also plays twice.
            setMinAndMaxFrame(30, 268)
            playAnimation()
        }
    }

    override fun initData() {}

    /**
     * Bridges the end of the first segment to showViews.
     */
    class AnimationStateListener(
        private val animationView: LottieAnimationView,
        private val owner: OneKeyCleanFragment
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Clears the listeners first, so the end of the second segment does not call showViews
            // again.
            animationView.removeAllAnimatorListeners()
            owner.showViews()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animationView.removeAllAnimatorListeners()
            // A cancelled first segment still reveals the texts and starts the second segment.
            owner.showViews()
        }
    }
}
