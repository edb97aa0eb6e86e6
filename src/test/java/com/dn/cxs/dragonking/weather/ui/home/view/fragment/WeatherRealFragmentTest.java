/*
 * Fills WeatherManager's realtime and fifteen-day LiveData with Success values before the card
 * exists, then adds a WeatherRealFragment to a bare activity and reads its binding. The
 * temperature shows with a degree sign and the humidity as given. The Excellent field, which no
 * value here sets, shows " --". The range is built from the single day's low and high.
 */
package com.dn.cxs.dragonking.weather.ui.home.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.core.weather.WeatherManager;
import app.weather.display.HourlyForecast;
import app.weather.display.WeatherDisplayWrap2;
import com.dn.common.core.data.resource.Resource;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weather-now card shows the weather now and the day's range as WeatherManager keeps them, and its voice-report button appears. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRealFragmentTest {
    @Test
    public void cardShowsTheWeatherNowAndTheDaysRange() {
        WeatherDisplayWrap2 now = new WeatherDisplayWrap2();
        now.setTemperature("21");
        now.setWeatherName("晴");
        now.setWeatherCode("CLEAR_DAY");
        now.setHumidity("40%");
        WeatherDisplayWrap2 today = new WeatherDisplayWrap2();
        today.setTemperatureLow("12");
        today.setTemperatureHigh("24");
        // setValue is allowed here because a Robolectric test runs on the main looper's thread.
        WeatherManager.INSTANCE.getRealtimeLiveData().setValue(new Resource.Success<>(now));
        // Only one day is given, and the range text is built from it: low 12 and high 24 become
        // 12度~24度.
        WeatherManager.INSTANCE.getFifteenDayLiveData().setValue(new Resource.Success<>(new HourlyForecast(Collections.singletonList(today))));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherRealFragment card = new WeatherRealFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // Runs work the card posted to the main looper before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("21°", card.mBinding.mrhtqNowTempTv.getText().toString());
        assertEquals("晴", card.mBinding.mrhtqWeatherNameTv.getText().toString());
        assertEquals("40%", card.mBinding.mrhtqHumidityTv.getText().toString());
        assertEquals(" --", card.mBinding.mrhtqExcellentTv.getText().toString());
        assertEquals("12度~24度", card.mBinding.mrhtqTempRangTv.getText().toString());
        assertEquals(View.VISIBLE, card.mBinding.mrhtqVolumeLayout.getVisibility());
    }
}
