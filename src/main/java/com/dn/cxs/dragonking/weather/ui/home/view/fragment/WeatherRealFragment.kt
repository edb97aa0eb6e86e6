/*
 * Fills the current-weather card from an activity-scoped view model: observers write temperature,
 * air quality, wind, humidity, icon, background and today's range into the bound views, and news
 * updates drive a scrolling tip. Tapping the volume layout asks the view model to speak the
 * weather, and a TTS progress listener starts or pauses that layout's animation on the main
 * thread. A view-lifecycle observer stops background music, the tip scroll and the animation on
 * both pause and stop. Each resume asks the view model to refresh, unless isFirst is set, which
 * skips one refresh.
 */
package com.dn.cxs.dragonking.weather.ui.home.view.fragment

import android.os.Handler
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dn.cxs.dragonking.weather.widget.TTSManager
import app.ui.base2.BaseBindingFragment
import app.web.client.WebRouter
import weatherapp.weather.feature.home.realtime.R
import weatherapp.weather.feature.home.realtime.databinding.MrhtqItemWeatherNowBinding
import weatherapp.weather.feature.home.realtime.ui.viewmodel.WeatherRealViewModel
import app.weather.display.WeatherDisplayWrap2
import app.weather.model.WeatherNewsEntity
import app.lifecycle2.EventDispatcher
import app.base.util.Logger
import com.weather.common.ui.widget.utils.AnimUtils
import app.bgm.BgmService

class
WeatherRealFragment : BaseBindingFragment<MrhtqItemWeatherNowBinding, WeatherRealViewModel>() {

    // When true, the next onResume clears it and returns before refreshWeather; starting false
    // means the first resume refreshes.
    private var isFirst: Boolean = false
    private fun initTTS() {
        // Initialization is bound to the view lifecycle owner; initView calls this after the
        // volume click listener is set.
        TTSManager.getInstance().init(requireContext(), viewLifecycleOwner)
        TTSManager.getInstance().setProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                Logger.d("WeatherRealFragment TTSManager onStart")
                // TTS 开始播放时触发的回调
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mBinding.mrhtqVolumeLayout.playAnimation()
                } else {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            mBinding.mrhtqVolumeLayout.playAnimation()
                        }
                    })
                }//这里的代码将在主线程中执行
            }

            override fun onDone(utteranceId: String?) {
                Logger.d("WeatherRealFragment TTSManager onDone")
                // TTS 播放结束时触发的回调。
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mBinding.mrhtqVolumeLayout.pauseAnimation()
                } else {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            mBinding.mrhtqVolumeLayout.pauseAnimation()
                        }
                    })
                }//这里的代码将在主线程中执行

            }

            // An error pauses the animation just as onDone does, so a failed utterance does not
            // leave it playing.
            override fun onError(utteranceId: String?) {
                Logger.d("WeatherRealFragment TTSManager onError")
                // TTS 播放出错时触发的回调
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mBinding.mrhtqVolumeLayout.pauseAnimation()
                } else {
                    Handler(Looper.getMainLooper()).post(object : Runnable {
                        override fun run() {
                            mBinding.mrhtqVolumeLayout.pauseAnimation()
                        }
                    })
                }//这里的代码将在主线程中执行

            }
        })

    }


    // The getter runs on every access, but the provider keyed on the activity hands back the same
    // instance each time, so newsUrl, cardBottom and newsClicked are shared with anything else
    // using this activity's store.
    override val viewModel: WeatherRealViewModel
        get() = ViewModelProvider(requireActivity()).get(
            WeatherRealViewModel::class.java
        )

    override fun getLayoutId(): Int
        = R.layout.mrhtq_item_weather_now


    override fun initObserver() {
        super.initObserver()
        mModel.currentWeather().observe(this, object : Observer<WeatherDisplayWrap2> {
            // A null wrap is ignored, so the views keep whatever text they showed before.
            override fun onChanged(weatherWrap: WeatherDisplayWrap2?) {
                if (weatherWrap != null) {
                    // The leading space is kept before the air-quality text, which falls back to
                    // "--" when textOrDefault finds none.
                    mBinding.mrhtqExcellentTv.text =
                        " " + AnimUtils.textOrDefault(weatherWrap.airQuality, "--")

                    mBinding.mrhtqNowTempTv.text =
                        AnimUtils.formatValue(weatherWrap.temperature) + "°"
                    mBinding.mrhtqWeatherNameTv.text =
                        AnimUtils.formatValue(weatherWrap.weatherName)

                    // The level is appended unformatted before "级", so a level of 3 makes the text
                    // end in "3级".
                    mBinding.mrhtqWinTv.text =
                        AnimUtils.formatValue(weatherWrap.windDirect) + weatherWrap.windLv + "级"

                    mBinding.mrhtqHumidityTv.text =
                        AnimUtils.formatValue(weatherWrap.humidity)

                    AnimUtils.setWeatherIcon(mBinding.mrhtqWeatherIv, weatherWrap)
                    mBinding.mrhtqVolumeLayout.visibility = View.VISIBLE

                    AnimUtils.setTitleBackground(mBinding.ivBgTitle, weatherWrap)

                }
            }


        })

        mModel.forecastData.observe(this) {
            if (it != null) {
                // The first entry of weatherList is taken as today; the list must be non-null and
                // non-empty here.
                val today: WeatherDisplayWrap2? = it.weatherList!![0]
                if (today != null) {
                    // With a low of 12 and a high of 20 this shows "12度~20度".
                    mBinding.mrhtqTempRangTv.text =
                        """${today.temperatureLow}度~${today.temperatureHigh}度"""
                }
            }
        }

        mModel.newsData.observe(this, object : Observer<WeatherNewsEntity?> {
            override fun onChanged(entity: WeatherNewsEntity?) {
                mBinding.tipView.visibility = View.VISIBLE
                // The entity must be non-null; its title becomes the tip text before the scroll
                // thread is checked.
                mBinding.tipView.setText(entity!!.title)
                // start a new scrolling thread unless one is already running
                val marquee = mBinding.tipView
                val thread = marquee.scrollThread
                if (thread == null || !thread.isRunning) {
                    val newThread = marquee.ScrollThread(marquee.surfaceHolder)
                    marquee.scrollThread = newThread
                    newThread.start()
                }
                // Stored for the tip click handler, which opens it only when it is non-empty.
                mModel.newsUrl = entity.url
            }
        })
    }

    override fun initData() {
    }


    override fun initView() {
        mBinding.mrhtqVolumeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventDispatcher.logMessage("Z_weather_listen_click")
                mModel.speakWeather()
            }

        })
        initTTS()
        // Pause and stop run the same reset: music stops, the tip stops scrolling and is marked
        // stopped, and the volume animation returns to frame 0 and pauses.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                Logger.d("当前生命周期-->$event")
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {

                        BgmService.stop(requireContext())
                        mBinding.tipView.stopScroll()
                        mBinding.tipView.isStopped = true
                        mBinding.mrhtqVolumeLayout.frame = 0
                        mBinding.mrhtqVolumeLayout.pauseAnimation()

                    }

                    Lifecycle.Event.ON_STOP -> {
                        BgmService.stop(requireContext())
                        mBinding.tipView.stopScroll()
                        mBinding.tipView.isStopped = true
                        mBinding.mrhtqVolumeLayout.frame = 0
                        mBinding.mrhtqVolumeLayout.pauseAnimation()
                    }

                    else -> {}
                }
            }
        })
        mBinding.tipView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventDispatcher.logMessage("Z_news_click")
                // An empty URL means no news has arrived, so the click is only logged; otherwise
                // newsClicked is set before the web page opens.
                if (mModel.newsUrl.length > 0) {
                    mModel.newsClicked.setValue(true)
                    WebRouter.navigateWithContext(
                        context,
                        WebRouter.Params(mModel.newsUrl, "新闻")
                    )

                }
            }

        })
        // Posting defers the read until after layout, when the card's bottom edge within its
        // parent has been measured.
        mBinding.mrhtqCardLayout.post {
            val bottomLoc: Int = mBinding.mrhtqCardLayout.bottom
            mModel.cardBottom.setValue(bottomLoc)
        }
    }

    override fun onResume() {
        super.onResume()

        if (isFirst) {
            isFirst = false
            return
        }
        val model = mModel
        // throws if the fragment is not attached to an activity
        requireActivity()
        // Each resume after the skipped one reloads the weather, which feeds the observers above.
        model.refreshWeather()

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
