package app.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import app.ad.web.AdWebActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.h5.H5Play;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The H5 game entry (/h5/play) opens the H5 game page. The vimedia draw page's stand-in closes at once, and the
 * page then finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PlayTest {
    @Test
    public void entryOpensTheGamePageWhichClosesWithTheDrawPage() {
        H5Play play = (H5Play) ARouter.getInstance().build("/h5/play").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(play.canPlay(host));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(AdWebActivity.class, next).setup().get().isFinishing());
    }
}
