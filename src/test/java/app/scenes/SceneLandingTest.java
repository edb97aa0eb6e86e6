package app.scenes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;
import app.cooling.ui.sheet.ScenesEntry;
import app.lib.scenes.ui.landing.fragment.guide.CoolingSheetFragment;
import app.lib.scenes.ui.landing.result.LandingResultFragment;
import app.media.config.Envelope;
import app.scenes.landing.header.report.LandingHeaderDefaultFragment;
import app.scenes3.SceneActivity;
import com.vellafen.sceneslib.manager.scenes.ScenesManager;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: a scene page runs the scene's steps, then shows the landing header and the guide to the next scenes. */
@RunWith(RobolectricTestRunner.class)
public class SceneLandingTest {
    @Test
    public void scenePageRunsStepsThenShowsLanding() {
        ScenesEntry scene = new ScenesEntry();
        ScenesManager.getInstance().addScene(scene);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneActivity.class)
                .putExtra(SceneActivity.EXTRA_PARAMS, new Envelope(0x14, Collections.emptyList(), "", "", ""));

        SceneActivity activity = Robolectric.buildActivity(SceneActivity.class, intent).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(activity.getContent().getId()) instanceof LandingResultFragment);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(fm.findFragmentById(activity.getHeader().getId()) instanceof LandingHeaderDefaultFragment);
        assertTrue(fm.findFragmentById(activity.getGuide().getId()) instanceof CoolingSheetFragment);
    }
}
