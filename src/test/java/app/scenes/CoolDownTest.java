/*
 * Registers CoolingSheet for scene type 2 and runs CoolDownViewModel's step bundle through
 * ScenesViewModel.runTask. The main looper is advanced 700 ms at a time, for at most 20 rounds,
 * until three step reports arrive. It then checks that progress fell to 85% of its start value,
 * that every step's state is 3, and that the third report has index 2.
 */
package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.cooling.ui.sheet.CoolingSheet;
import app.media.config.Envelope;
import app.media.config.SceneBundle;
import app.media.config.SuspendTask;
import app.scenes.cooldown.CoolDownViewModel;
import app.scenes.ui.ScenesViewModel;
import com.vellafen.sceneslib.manager.scenes.ScenesManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cooling scene's steps, run as CoolDownFragment runs them, bring the temperature down to 85%, then end. */
@RunWith(RobolectricTestRunner.class)
public class CoolDownTest {
    @Test
    public void coolingStepsLowerTheTemperatureThenReportTheLastStep() {
        // Type 2 here must match the type in the Envelope below, or the task would not find the
        // cooling sheet.
        ScenesManager.getInstance().register(2, new CoolingSheet());
        ScenesViewModel scenes = new ScenesViewModel();
        scenes.setTask(new Envelope(2, Collections.emptyList(), "", "", ""));
        CoolDownViewModel cooling = new CoolDownViewModel();
        // The start value is read before any step runs, so the final check compares against the
        // untouched value.
        int start = cooling.getProgress().getValue();
        SceneBundle steps = cooling.getTaskData();
        List<int[]> reports = new ArrayList<>();

        // Each report keeps the total and the step index; the ok flag is ignored.
        scenes.runTask(steps, (total, index, ok) -> reports.add(new int[] {total, index}));
        for (int i = 0; i < 20 && reports.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }

        // The expected value truncates like the code does: a start of 50 gives 0.85f times 50,
        // which is 42.5, cast to 42.
        assertEquals((int) (0.85f * start), (int) cooling.getProgress().getValue());
        for (SuspendTask step : steps.getEntries()) {
            assertEquals(3, step.getState());
        }
        assertEquals(3, reports.size());
        // The reports arrive in step order, so the third one carries index 2.
        assertEquals(2, reports.get(2)[1]);
    }
}
