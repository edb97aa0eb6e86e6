/*
 * Builds a CountDownCloseView with count_down_time set to 2 and drives the paused main looper.
 * Before any time passes, the view is disabled, shows 2 and hides its close icon. After three
 * seconds of looper time, the count text is gone, the icon shows and the view takes taps.
 */
package com.mc.cpyr.lib_common.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.mc.cpyr.lib_common.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The award dialog's close counts down its seconds, then shows the close icon and takes taps. */
@RunWith(RobolectricTestRunner.class)
public class CountDownCloseViewTest {
    @Test
    public void closeShowsAfterTheCountdown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountDownCloseView close = new CountDownCloseView(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.count_down_time, "2").build());
        // idle() runs only tasks due now, so the countdown has not advanced yet and still reads 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(close.isEnabled());
        assertEquals("2", close.closeTimeTextView.getText().toString());
        assertEquals(View.GONE, close.closeImageView.getVisibility());

        // Three seconds are given for a two-second count, leaving a second of slack for the final
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(close.isEnabled());
        assertEquals(View.GONE, close.closeTimeTextView.getVisibility());
        assertEquals(View.VISIBLE, close.closeImageView.getVisibility());
    }
}
