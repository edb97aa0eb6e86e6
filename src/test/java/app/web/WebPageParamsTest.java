package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.web.client.WebViewHost;
import app.web.client.WebRouter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.WebToolBarFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import page.web.WebPageActivity;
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

    /** A pick that succeeds without a result answers the page's file chooser with nothing. */
    @Test
    public void aPickWithNoResultAnswersTheChooser() {
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class).create().get();
        WebViewHost host = new ViewModelProvider(page, new ViewModelProvider.NewInstanceFactory()).get(WebViewHost.class);
        WebView webView = new WebView(page);
        host.setupWebView(webView, null, null, false);
        List<Uri[]> answers = new ArrayList<>();
        webView.getWebChromeClient().onShowFileChooser(webView, answers::add, null);

        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
