/*
 * Builds the percent widget's RemoteViews for 75 and inflates them into a FrameLayout to read the
 * shown text. It also checks that the click intent held by PercentWidgetViews targets
 * SceneReceiver.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import app.scenes.receiver.SceneReceiver;
import app.widget.scenes.PercentWidgetViews;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The memory widget's views show the share of memory in use, and a tap goes to the widget receiver. */
@RunWith(RobolectricTestRunner.class)
public class MemoryWidgetTest {
    @Test
    public void widgetShowsPercentAndTapGoesToReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        // 75L is expected back as the bare text 75 in the percent view, with no sign appended.
        RemoteViews views = PercentWidgetViews.buildViews(context, 75L);

        View view = views.apply(context, new FrameLayout(context));
        assertEquals("75", ((TextView) view.findViewById(app.R.id.percent)).getText().toString());
        // clickIntent is a static field read only after buildViews has run, so this check has to
        // follow that call.
        assertEquals(SceneReceiver.class.getName(), PercentWidgetViews.clickIntent.getComponent().getClassName());
    }
}
