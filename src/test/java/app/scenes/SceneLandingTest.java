/*
 * Starts SceneActivity for scene type 4 with only NetworkSpeedScenes registered, and checks that a
 * LandingResultFragment fills the content view right after setup. It advances the main looper a
 * second at a time, for at most 30 rounds, until getLandingShown turns true. Every step must then
 * be in state 3, the header and guide must hold their landing fragments, and the header must still
 * be there after recreate.
 */
package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import app.cooling.ui.sheet.NetworkSpeedScenes;
import app.lib.scenes.ui.landing.fragment.guide.CoolingSheetFragment;
import app.lib.scenes.ui.landing.result.LandingResultFragment;
import app.media.config.Envelope;
import app.media.config.SuspendTask;
import app.scenes.landing.header.report.LandingHeaderDefaultFragment;
import app.scenes3.SceneActivity;
import com.vellafen.sceneslib.manager.scenes.ScenesManager;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A scene page runs the scene's steps one after another, then shows the landing header and the guide. */
@RunWith(RobolectricTestRunner.class)
public class SceneLandingTest {
    @Test
    public void scenePageRunsStepsThenShowsLanding() {
        ScenesManager.getInstance().allScenes().clear(); // earlier tests' app starts register the other scenes
        ScenesManager.getInstance().addScene(new NetworkSpeedScenes());
        // The Envelope for scene type 4 travels as a parcelable extra under EXTRA_PARAMS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneActivity.class)
                .putExtra(SceneActivity.EXTRA_PARAMS, new Envelope(4, Collections.emptyList(), "", "", ""));

        ActivityController<SceneActivity> controller = Robolectric.buildActivity(SceneActivity.class, intent).setup();
        SceneActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // This is checked right after setup, before any looper time has passed.
        assertTrue(fm.findFragmentById(activity.getContent().getId()) instanceof LandingResultFragment);

        // The loop stops as soon as the landing is shown. If 30 rounds pass first, the checks
        // below fail.
        for (int i = 0; i < 30 && !activity.getLandingShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The extra idle runs work posted without delay once the flag was set, such as the
        // transactions that fill the header and guide.
        shadowOf(Looper.getMainLooper()).idle();
        // getSceneEvents() must hold a value by now; each step is expected to reach state 3, the
        // same value CoolDownTest expects after its run.
        for (SuspendTask step : activity.getController().getSceneEvents().getValue().getEntries()) {
            assertEquals(3, step.getState());
        }
        assertTrue(fm.findFragmentById(activity.getHeader().getId()) instanceof LandingHeaderDefaultFragment);
        assertTrue(fm.findFragmentById(activity.getGuide().getId()) instanceof CoolingSheetFragment);

        // turned, the page comes back with its landing in the same places
        SceneActivity turned = controller.recreate().get();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // header fragment into the new header container.
        assertTrue(turned.getSupportFragmentManager().findFragmentById(turned.getHeader().getId()) instanceof LandingHeaderDefaultFragment);
    }
}
