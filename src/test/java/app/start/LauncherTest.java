/*
 * Drives the startup activity through its consent dialog. Agreeing leads to MainActivity, with the
 * start time recorded, the SDK init flag set and the online-config worker queued. Disagreeing
 * finishes the activity without starting another one, and a fresh launch shows the dialog again.
 * Other cases check that the confirm dialog enables the service forwarder and that the main
 * screen's tab bar hides when no tab gets a fragment. AppProxy.initialized, the stored start time
 * and WorkManager keep their state across tests in the same JVM, so the tests reset them where the
 * outcome depends on it.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.lifecycle.tracker.store.MmkvStore;
import app.lifecycle2.AppProxy;
import app.bridge.delegate.ServiceForwarder;
import app.main.MainActivity;
import app.splash.rx.model.ActionHandler;
import app.splash.rx.ui.dialog.WelcomeDialog;
import com.tz.gg.appproxy.wk.OlCfgUpdateWork;
import com.vellafen.openlib.ui.SimpleStartupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher asks for consent first, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Builds the startup activity through setup, then drains the main looper once so anything
     * queued on the main thread during start-up has run before callers look up the "welcome"
     * fragment.
     */
    private SimpleStartupActivity launch() {
        ActivityController<SimpleStartupActivity> c = Robolectric.buildActivity(SimpleStartupActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test
    public void agreeingToTheWelcomeDialogOpensTheMainScreen() throws Exception {
        // WorkManager.getInstance throws IllegalStateException when WorkManager has not been
        // initialised. Only in that case is it initialised with a default configuration, since
        // initialising a second time also throws.
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        AppProxy.initialized = false; // an earlier test of this JVM may have run the SDK init
        SimpleStartupActivity activity = launch();
        WelcomeDialog dialog = (WelcomeDialog) activity.getSupportFragmentManager().findFragmentByTag("welcome");
        assertNotNull(dialog);
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.binding.btnAgree.performClick();
        // the start's check lets the main screen open once the online config has come or the network's wait is over
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));

        // getNextStartedActivity consumes the recorded intent. If nothing was started it returns
        // null, and the next line then fails with a NullPointerException rather than an assertion
        // message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(MmkvStore.Companion.getInstance().getStartTime() > 0);
        // the SDK init ran on "agree" and scheduled the background workers
        assertTrue(AppProxy.initialized);
        // The unique work name is the worker's class name. get() blocks on the returned future,
        // and a non-empty list shows the worker was enqueued.
        assertFalse(WorkManager.getInstance(activity).getWorkInfosForUniqueWork(OlCfgUpdateWork.class.getName()).get()
                .isEmpty());
    }

    @Test
    public void disagreeingClosesTheAppAndTheConsentIsAskedAgain() {
        SimpleStartupActivity activity = launch();
        WelcomeDialog dialog = (WelcomeDialog) activity.getSupportFragmentManager().findFragmentByTag("welcome");
        dialog.binding.btnDisagree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // A second launch within the same test shows the welcome dialog again, so disagreeing
        // recorded no consent.
        assertNotNull(launch().getSupportFragmentManager().findFragmentByTag("welcome"));
    }

    @Test
    public void confirmingTheTermsStartsTheServices() {
        // The forwarder is destroyed first so that isEnabled below reflects only this confirm
        // click, not a state left by an earlier test.
        ServiceForwarder.destroy();
        try {
            SimpleStartupActivity activity = launch();
            ActionHandler confirm = new ActionHandler();
            confirm.show(activity.getSupportFragmentManager(), "confirm");
            shadowOf(Looper.getMainLooper()).idle();
            confirm.getBinding().confirmButton.performClick();
            assertTrue(ServiceForwarder.isEnabled());
        } finally {
            // The start time is reset in finally so a value recorded during this test does not
            // carry into later tests in the same JVM, even when an assertion fails.
            MmkvStore.Companion.getInstance().setStartTime(0L);
        }
    }

    @Test
    public void tabsWhoseFragmentCannotBeMadeAreLeftOutAndTheBarHides() {
        // the tab routes are hidden strings, which the decoder stand-in gives as empty paths: no tab gets a fragment
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, main.getTabLayout().getTabCount());
        assertEquals(android.view.View.GONE, main.getTabLayout().getVisibility());
    }
}
