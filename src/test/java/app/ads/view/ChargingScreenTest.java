package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.ads.lifecycle.BatteryMonitor;
import app.ads.res.databinding.EcLayoutEmptyScreenBinding;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** J10: the charging screen shows the battery level that the battery monitor publishes, as a percentage. */
@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {
    @Test
    public void showsTheBatteryLevelAsAPercentage() {
        Application app = RuntimeEnvironment.getApplication();
        // the monitor takes the battery service by a hidden name; its inline decoding over zero bytes gives one 0xBB byte and 13 zero bytes
        byte[] name = new byte[14];
        name[0] = (byte) 187;
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext()))
                .setSystemService(new String(name, StandardCharsets.UTF_8), app.getSystemService(BatteryManager.class));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EmptyScreenFragment page = new EmptyScreenFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        BatteryMonitor.BatteryState state = new BatteryMonitor.BatteryState();
        state.setLevel(57);
        BatteryMonitor.INSTANCE.publishState(state);
        shadowOf(Looper.getMainLooper()).idle();

        EcLayoutEmptyScreenBinding binding = (EcLayoutEmptyScreenBinding) page.getBinding();
        assertEquals("57%", binding.percent.getText().toString());
        assertEquals(View.VISIBLE, binding.percent.getVisibility());
    }
}
