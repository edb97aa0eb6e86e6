package app.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.ads.lifecycle.BatteryMonitor;
import app.ads.res.databinding.EcLayoutEmptyScreenBinding;
import app.ads.view.EmptyScreenFragment;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The charging screen shows the battery level that the battery monitor reports, and
 * its settings button opens the settings popup and, tapped again, closes it and is usable again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {
    @Test
    public void chargingScreenShowsTheLevelAndTogglesItsSettings() {
        // the battery service's name is a hidden string: the monitor's emptied bytes give this name, under which the
        // test puts the battery service
        byte[] name = new byte[14];
        name[0] = (byte) 187;
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext()))
                .setSystemService(new String(name, StandardCharsets.UTF_8), app.getSystemService(BatteryManager.class));

        // shown as FragmentReplaceTask puts it in, less that task's animations, whose numeric ids this build's
        // resource table gives to other resources
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EmptyScreenFragment screen = new EmptyScreenFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        EcLayoutEmptyScreenBinding binding = (EcLayoutEmptyScreenBinding) screen.binding;

        BatteryMonitor.BatteryState state = new BatteryMonitor.BatteryState();
        state.setLevel(50);
        BatteryMonitor.INSTANCE.getStateFlow().setValue(state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50%", binding.percent.getText().toString());
        assertEquals(View.VISIBLE, binding.animation.getVisibility());

        binding.imageView.performClick();
        assertFalse(binding.imageView.isEnabled());
        binding.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(binding.imageView.isEnabled());
    }
}
