/*
 * Connects NotifyContentFragment, NotificationMonitor and the process-wide NotificationUtil and
 * NotificationCache. With only the chat package marked in the string cache, two posted
 * notifications give a single row. Clicking that row and then the clean button starts a service.
 * Its intent is handed back to the monitor's onStartCommand, after which the items list is empty
 * and the empty layout shows. The singletons are cleared first because they keep their contents
 * across tests in one process.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.notification.store.NotificationCache;
import app.notification.store.NotificationUtil;
import app.scenes.lib.databinding.NotifyFragmentContentBinding;
import com.airbnb.lottie.LottieTask;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A notification of a chosen app that the listener receives shows on the content page; picking it and
 * cleaning hands it to the listener, which drops it, and the page shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    @Test
    public void chosenAppsNotificationIsCollectedShownAndCleaned() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationUtil.INSTANCE.getItems().clear();
        NotificationUtil.INSTANCE.getCleanList().clear();
        NotificationCache.INSTANCE.getStringCache().clear();
        // Only this package is entered in the cache, which is why the notification from
        // com.example.other is later left out of the list.
        NotificationCache.INSTANCE.getStringCache().put("com.example.chat", "com.example.chat");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the page's animation is named by a hidden string (the stand-in gives ""), which Lottie cannot load: none is loaded
        LottieTask.EXECUTOR = task -> { };
        NotifyContentFragment page = new NotifyContentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        NotifyFragmentContentBinding binding = (NotifyFragmentContentBinding) page.getMBinding();
        idle();

        // setupService takes the monitor through its creation steps. Notifications it receives
        // reach the page once the main looper idles.
        NotificationMonitor monitor = Robolectric.setupService(NotificationMonitor.class);
        monitor.onNotificationPosted(posted("com.example.chat", 1));
        monitor.onNotificationPosted(posted("com.example.other", 2));
        idle();

        // One row means the unmarked package was filtered out. The row's getIconUrl holds the
        // package name.
        assertEquals(1, page.getAdapter().getData().size());
        assertEquals("com.example.chat", page.getAdapter().getData().get(0).getIconUrl());
        RecyclerView list = binding.recyclerView;
        // The list is measured and laid out at 1080 by 1920 so position 0 has a view holder;
        // without layout, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Earlier service starts are cleared so that getNextStartedService returns the intent
        // started by the clean button.
        shadowOf(app).clearStartedServices();
        binding.cleanButton.performClick();
        Intent command = shadowOf(app).getNextStartedService();
        // Robolectric records started services without delivering them, so the test passes the
        // intent to onStartCommand itself (flags 0, start id 1).
        monitor.onStartCommand(command, 0, 1);
        idle();

        assertTrue(NotificationUtil.INSTANCE.getItems().isEmpty());
        assertEquals(View.VISIBLE, binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
    }

    /**
     * Builds a StatusBarNotification for pkg on channel "chat", with a framework icon, a post time
     * of 1000 ms, and this process's uid and user.
     */
    private static StatusBarNotification posted(String pkg, int id) {
        Application app = RuntimeEnvironment.getApplication();
        Notification n = new Notification.Builder(app, "chat")
                .setSmallIcon(Icon.createWithResource(app, android.R.drawable.ic_dialog_info))
                .build();
        // the title and text keys are hidden strings; the decoder stand-in gives "" for each
        n.extras.putString("", "Lunch at noon");
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n, Process.myUserHandle(), null, 1000L);
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
