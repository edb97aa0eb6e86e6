/*
 * Calls login2 on a WXManager hosted by a bare activity in Robolectric's sandbox, then checks both
 * the listener callback and the toast text.
 */
package com.mc.cpyr.wxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A WeChat login where no WeChat sign-in is at hand tells the user why and reports "not signed in" (-104). */
@RunWith(RobolectricTestRunner.class)
public class WXLoginNotSignedInTest {
    @Test
    public void loginWithoutWeChatReportsNotSignedIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WXManager manager = new WXManager(host, host);
        List<Integer> flags = new ArrayList<>();
        // Collects every flag; info must be null on each call.
        manager.setListener((flag, info) -> {
            flags.add(flag);
            assertNull(info);
        });
        manager.login2();
        // Exactly one callback, carrying -104. It must arrive synchronously within login2, because
        // no looper is idled before this check.
        assertEquals(List.of(-104), flags);
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast());
    }
}
