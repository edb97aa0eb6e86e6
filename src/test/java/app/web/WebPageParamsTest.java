package app.web;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import app.web.client.WebRouter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.WebToolBarFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page parameters that WebRouter hands on reach the web page's fragments. The route that WebRouter then
 * opens is a hidden string (the decoder stand-in gives ""), so the toolbar is opened by its own route path.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageParamsTest {
    @Test
    public void toolbarShowsTheTitleHandedToWebRouter() {
        try {
            WebRouter.INSTANCE.navigateWithContext(RuntimeEnvironment.getApplication(),
                    new WebRouter.Params("https://example.org/help", "Help", null, false));
        } catch (HandlerException hiddenRoute) {
            // the page's own route is hidden
        }
        Fragment toolbar = (Fragment) ARouter.getInstance().build("/pipe/sense/webToolbar").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, toolbar).commitNow();

        assertEquals("Help", ((WebToolBarFragment) toolbar).getTitle());
        Toolbar bar = toolbar.requireView().findViewById(com.pipe.web.page.R.id.toolbar);
        assertEquals("Help", bar.getTitle());
    }
}
