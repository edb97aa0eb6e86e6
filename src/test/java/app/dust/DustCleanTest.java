/*
 * Opens the speaker-dust page through its ARouter route in a bare activity and checks its
 * vibration run and view cleanup. Both tests register the host's vibrator under an extra service
 * name and swap Lottie's task executor for one that drops every task, so no animation loads. The
 * first test clicks the action button, checks that the vibrator runs and the mark shows, then
 * advances the main looper clock past the run and checks that vibration stopped and the result
 * container shows. The second detaches the page and checks that the view model's state keeps no
 * observers.
 */
package app.dust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.eltator.vm.EltaTorViewModel;
import app.ui.binding.DustBinding;
import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment;
import java.time.Duration;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** The speaker-dust page (its own route): its action button starts the vibration routine, which runs 20 s and then shows the result. */
@RunWith(RobolectricTestRunner.class)
public class DustCleanTest {
    @Test
    public void actionButtonVibratesUntilTheResultShows() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Vibrator vibrator = host.getSystemService(Vibrator.class);
        // the page takes the vibrator by a hidden name; the decoder stand-in gives ""
        ((ShadowContextImpl) Shadow.extract(host.getBaseContext())).setSystemService("", vibrator);

        // the page's animations are named by hidden strings (the stand-in gives ""), which Lottie cannot load: none is loaded
        Executor lottieLoader = LottieTask.EXECUTOR;
        // Every task Lottie submits is dropped without running; the old executor is kept in
        // lottieLoader and put back at the end of the test.
        LottieTask.EXECUTOR = task -> { };
        Fragment page = (Fragment) ARouter.getInstance().build("/new_tools/dust").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        DustBinding binding = (DustBinding) ((DustFragment) page).getMBinding();
        // Idling runs the work the page posted while its view was created, before the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        binding.actionText.performClick();
        // The shadow vibrator records the vibrate call, so isVibrating turns true as soon as the
        // click handler has run.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(View.VISIBLE, binding.selectedMark.getVisibility());

        // Advances the main looper clock 21 s, past the 20 s run, so the page's delayed callbacks
        // that stop the vibration and show the result all fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        LottieTask.EXECUTOR = lottieLoader;
    }

    /**
     * detach tears down the page's view but keeps the fragment, so this checks that observers tied
     * to the view go away with it.
     */
    @Test
    public void aDestroyedViewLeavesNoObserver() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((ShadowContextImpl) Shadow.extract(host.getBaseContext())).setSystemService("", host.getSystemService(Vibrator.class));
        Executor lottieLoader = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = task -> { };
        DustFragment page = (DustFragment) ARouter.getInstance().build("/new_tools/dust").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // The view model's state value is itself observable, and it must keep no observers once
        // the view is gone.
        assertFalse(((EltaTorViewModel) page.getMModel()).getMutableState().getValue().hasObservers());
        LottieTask.EXECUTOR = lottieLoader;
    }
}
