/*
 * Shows a full-screen text input screen. On start it closes every other tracked activity,
 * schedules DelayedInputRunnable, lets content run under the transparent status bar and display
 * cutout, and pre-fills the edit field from an intent extra with the cursor at the end. initData
 * hands this activity to the submit, editor-action and back listeners. submit() passes the typed
 * text through SdkInitializer.composeValue and opens NewsDetailActivity with both the original
 * text and the result, or shows a toast when the result is null or empty.
 */
package com.vellafen.apiimpl.news.ui.hot

import androidx.lifecycle.ViewModelProvider
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.lifecycle.ActivityTracker
import app.sdk.base.log.logger.info
import app.core.log.Loggers
import app.ui.base3.LaunchViewModel
import app.ui.base3.LaunchViewModelImpl
import app.ui.base.binding.BaseBindingActivity
import app.sdk.feature.news.R
import app.sdk.feature.news.databinding.HotInputBinding
import app.sdk.feature.news.ui.hot.BackClickListener
import app.sdk.feature.news.ui.hot.DelayedInputRunnable
import app.news.hot.EditorActionListener
import app.news.hot.WidgetSubmitListener
import ads.cpu.listener.SdkInitializer
import com.qq.e.base.IBase
import app.news.detail.NewsDetailActivity

class HotInputActivity : BaseBindingActivity<HotInputBinding, LaunchViewModel>(), IBase {

    override fun getLayoutId(): Int {
        return R.layout.news_activity_hot_input
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; initView uses it to run DelayedInputRunnable once.
     */
    @JvmField
    val handler = Handler()

    override fun initView(bundle: Bundle?) {
        // Only this screen stays open: every other tracked activity is closed
        ActivityTracker.instance.createdActivities
            .filter { it != this }
            .forEach { it.finish() }
        // Runs 500 ms later with this activity, after the window setup and text pre-fill below
        // have finished.
        handler.postDelayed(DelayedInputRunnable(this), 500L)
        actionBar?.hide()
        supportActionBar?.hide()
        window.apply {
            statusBarColor = Color.TRANSPARENT

            // These flags let content draw under the status bar, which the transparent colour
            // above leaves visible.
            decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // Cutout mode exists only from API 28; the attributes are reassigned so the window
            // applies the changed copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParam = attributes;
                layoutParam.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                attributes = layoutParam;
            }
        }

        // A null intent or missing extra gives an empty string, so the field starts empty instead
        // of failing.
        val text = intent?.getStringExtra(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 143)) ?: ""
        Loggers.DEFAULT.info(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 7),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 83) + text
        )
        binding.inputEditText.setText(text)
        // Puts the cursor after the last character, so for "abc" the selection is 3.
        binding.inputEditText.setSelection(binding.inputEditText.text?.length ?: 0)
    }


    override fun initData() {
        binding.submitButton.setOnClickListener(WidgetSubmitListener(this@HotInputActivity))
        binding.inputEditText.setOnEditorActionListener(EditorActionListener(this@HotInputActivity))
        binding.backButton.setOnClickListener(BackClickListener(this))
    }

    override fun initObserver() {

    }

    override fun createViewModel(): LaunchViewModel {
        return ViewModelProvider(this).get(LaunchViewModelImpl::class.java)
    }

    /**
     * Returns false when composeValue yields null or empty, with a toast and no navigation.
     * Otherwise it starts NewsDetailActivity with mode 2 and returns true.
     */
    fun submit(): Boolean {
        val originText = binding.inputEditText.text.toString()
        val data = SdkInitializer.composeValue(originText)
        if (data.isNullOrEmpty()) {
            Toast.makeText(HotInputActivity@this, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 171), Toast.LENGTH_SHORT).show()
            return false
        } else {
            NewsDetailActivity.startActivity(HotInputActivity@this, originText, data, 2, null)
        }
        return true
    }

    companion object {

        const val DEFAULT_FLAGS: Int = 0

        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 222)
        }
    }
}
