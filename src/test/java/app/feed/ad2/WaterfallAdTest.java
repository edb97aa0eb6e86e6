/*
 * Checks that a WaterfallAdView built for 200 by 100 gives its media container layout params of
 * exactly that width and height once it has drawn an ad into a parent.
 */
package app.feed.ad2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import app.ad.cache.entry.AdInfo;
import app.dorvadex.views.WaterfallAdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A waterfall ad drawn at a given size gets that size for its media. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallAdTest {
    @Test
    public void theMediaTakesTheGivenSize() {
        Context context = RuntimeEnvironment.getApplication();
        // Only a plain View is passed as the ad's media view here; the other fields just fill the
        // constructor.
        AdInfo ad = new AdInfo(1, "title", "sub", new View(context), 0, null, "", "", null);
        WaterfallAdView renderer = new WaterfallAdView(200, 100);
        // createContent builds the ad's views inside the given FrameLayout, and the media
        // container's layout params are set here.
        renderer.createContent(context, new FrameLayout(context), ad);
        assertEquals(200, renderer.getMediaContainer().getLayoutParams().width);
        assertEquals(100, renderer.getMediaContainer().getLayoutParams().height);
    }
}
