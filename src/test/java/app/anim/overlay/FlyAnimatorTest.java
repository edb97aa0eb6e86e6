/*
 * Puts a source view and a target view in a FrameLayout that is the activity's content, starts
 * FlyAnimator's flight between them with a duration argument of 1, and records the listener's
 * callbacks. After the looper has run, the test checks the order of the callbacks and that the
 * container holds only its two original children again.
 */
package app.anim.overlay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A copy of a view flies to its target: the listener hears the start, then the end, and the copy is taken away. */
@RunWith(RobolectricTestRunner.class)
public class FlyAnimatorTest {
    @Test
    public void listenerHearsStartBeforeEnd() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        View from = new View(host);
        View to = new View(host);
        container.addView(from, new FrameLayout.LayoutParams(40, 40));
        container.addView(to, new FrameLayout.LayoutParams(40, 40));
        host.setContentView(container);
        List<String> heard = new ArrayList<>();

        FlyAnimator.INSTANCE.startFlight(container, from, to, 1, new FlyAnimator.FlightListener() {
            @Override public void update(float progress) { }
            @Override public void onAnimationStart(Animator animator) { heard.add("start"); }
            @Override public void onAnimationEnd(Animator animator) { heard.add("end"); }
        });
        // Idling for two seconds of simulated time moves the animation clock past its end, so the
        // end callback fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("start", heard.get(0));
        // Only the first and last entries are pinned, so any other callbacks in between do not
        // matter.
        assertEquals("end", heard.get(heard.size() - 1));
        // Two children means only from and to remain, so the flying copy was removed.
        assertEquals(2, container.getChildCount());
    }
}
