/*
 * Builds a CommonHeaderToolbar with common_toolbar_theme set to 1 and checks that its wallet view
 * is visible. It then sets a balance of 120 and advances the main looper two seconds. After that,
 * the gold text must parse as 120 within 0.001.
 */
package com.mc.cpyr.lib_common.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The games' header shows the wallet, and the wallet counts up to the balance it is given. */
@RunWith(RobolectricTestRunner.class)
public class WalletHeaderTest {
    @Test
    public void walletCountsUpToTheBalance() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonHeaderToolbar toolbar = new CommonHeaderToolbar(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.common_toolbar_theme, "1").build());
        assertEquals(View.VISIBLE, toolbar.getWalletView().getVisibility());

        toolbar.setWalletBalance(120f);
        // Two seconds of looper time are allowed for the count-up to reach its end value; the text
        // is read only after that.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        TextView gold = toolbar.getWalletView().findViewById(R.id.gold_text);
        // The text is parsed as a float, so either 120 or 120.0 passes.
        assertEquals(120f, Float.parseFloat(gold.getText().toString()), 0.001f);
    }
}
