/*
 * Checks the launcher after consent has already been given. With a start time already stored and a
 * Wi-Fi network reported, the startup activity starts nothing while the online config's
 * last-updated value is null. It starts MainActivity once a timestamp is posted to that value. The
 * stored start time is reset in finally so later tests see no earlier consent.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import app.config.OnlineConfig2;
import app.lifecycle.tracker.store.MmkvStore;
import app.main.MainActivity;
import com.vellafen.openlib.ui.SimpleStartupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** After the consent, the launcher's start check holds the main screen back until the online config has come. */
@RunWith(RobolectricTestRunner.class)
public class StartupCheckTest {
    @Test
    public void theMainScreenOpensOnceTheOnlineConfigHasCome() {
        MmkvStore.Companion.getInstance().setStartTime(1L); // agreed on an earlier start
        try {
            // The Wi-Fi capabilities are attached to the active network that the shadow
            // connectivity manager reports, which is the network the launcher's check reads.
            ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
            OnlineConfig2.INSTANCE.getLastUpdated().setValue(null); // no config yet

            SimpleStartupActivity launcher = Robolectric.buildActivity(SimpleStartupActivity.class,
                    new Intent(Intent.ACTION_MAIN)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(launcher).getNextStartedActivity()); // the network is there: it waits for the config

            // Posting a non-null timestamp is the change the launcher reacts to. Draining the
            // looper afterwards delivers it and lets the pending start run.
            OnlineConfig2.INSTANCE.getLastUpdated().setValue(System.currentTimeMillis());
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            MmkvStore.Companion.getInstance().setStartTime(0L);
        }
    }
}
