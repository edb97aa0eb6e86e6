package app.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.ui.binding.TitleListBinding;
import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** The smart-volume page (its own route) gauges the music volume, and a tap on its one-tap button sets it to a third of the maximum. */
@RunWith(RobolectricTestRunner.class)
public class SmartVolumeTest {
    @Test
    public void gaugeShowsTheVolumeAndTheOneTapButtonSetsAThird() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AudioManager audio = host.getSystemService(AudioManager.class);
        // the page takes the audio service by a hidden name; the decoder stand-in gives ""
        ((ShadowContextImpl) Shadow.extract(host.getBaseContext())).setSystemService("", audio);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);

        // the page's animation is named by a hidden string (the stand-in gives ""), which Lottie cannot load: none is loaded
        LottieTask.EXECUTOR = task -> { };
        Fragment page = (Fragment) ARouter.getInstance().build("/new_tools/audio").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TitleListBinding binding = (TitleListBinding) ((AudioFragment) page).getBinding();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("100%", binding.titleText.getText().toString());

        binding.subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(max / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
