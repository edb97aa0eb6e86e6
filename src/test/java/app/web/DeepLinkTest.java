/*
 * Stores a mapping from a link path to a route in SettingsStore and starts DeepLinkActivity with a
 * matching VIEW intent. Through the shadow application it checks that WebPageActivity was started
 * and that the link activity is finishing. A second test uses a path with no stored mapping and
 * expects no activity to start.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.common.base.tools.store.settings.SettingsStore;
import app.deeplink.DeepLinkActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import page.web.WebPageActivity;

/** A deep link opens the screen that its path maps to, through the program's router, and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void deepLinkOpensTheMappedRoute() {
        SettingsStore.getInstance().put("/open/web", "/pipe/page/web");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://link/open/web"));
        ActivityController<DeepLinkActivity> controller =
                Robolectric.buildActivity(DeepLinkActivity.class, link).setup();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void unknownDeepLinkOpensNothing() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://link/nowhere"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();

        // getNextStartedActivity returns null when no activity was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
