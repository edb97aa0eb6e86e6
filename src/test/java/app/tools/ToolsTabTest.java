/*
 * Gets the tools tab through its router path, adds it to a plain activity and waits until the grid
 * holds eight ToolItems whose types run from 111 to 811 in steps of 100. A camera and the camera
 * service are registered first under the names the flashlight code looks up. A tap on position 4
 * turns the shadow torch on, and a second tap after a pause turns it off, with
 * FlashlightController tracking the same state. HiddenColorShadow replaces Color.parseColor during
 * this class so empty colour strings become grey instead of failing.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.flashlight.FlashlightController;
import app.tools.model.ToolItem;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsTabFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** The tools tab (its own route) shows the eight tools, and a tap on the flashlight tool turns the torch on, a second tap off. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolsTabTest.HiddenColorShadow.class)
public class ToolsTabTest {
    @Test
    public void gridShowsTheToolsAndTheFlashlightToolTogglesTheTorch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // the camera service's name and the torch's camera id are hidden strings; the decoder stand-in gives "" for each
        shadowOf(cameras).addCamera("", ShadowCameraCharacteristics.newCameraCharacteristics());
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", cameras);

        // navigation() returns the fragment registered for the route. The casts to Fragment and
        // then to ToolsTabFragment fail the test if the route resolves to anything else.
        Fragment tab = (Fragment) ARouter.getInstance().build("/cleanupx/fragment/tab_home").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ToolsTabFragment tools = (ToolsTabFragment) tab;
        RecyclerView grid = tools.mBinding.recyclerView;
        // Polls for up to 2000 rounds of 10 ms, because the adapter may be missing or empty at
        // first while the items load.
        for (int i = 0; i < 2000 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<?> items = tools.getAdapter().getItems();
        // These are the type codes expected in adapter order. Position 4 holds type 511, the
        // flashlight tool tapped below.
        int[] types = {111, 211, 311, 411, 511, 611, 711, 811};
        assertEquals(types.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], ((ToolItem) items.get(i)).getType());
        }
        // Measuring and laying out at 1080x1920 makes the grid create view holders. Without it,
        // findViewHolderForAdapterPosition would return null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);

        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The torch is read for the camera id registered above, so a true value shows the tap
        // reached the camera service this test supplied.
        assertTrue(shadowOf(cameras).getTorchMode(""));
        assertTrue(FlashlightController.INSTANCE.getTorchOn());

        Thread.sleep(600); // the grid takes one tap per half second
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode(""));
        assertFalse(FlashlightController.INSTANCE.getTorchOn());
    }

    /** The page's colours are hidden strings, which the decoder stand-in gives as "": those are shown grey. */
    @Implements(Color.class)
    public static class HiddenColorShadow extends ShadowColor {
        /**
         * An empty string returns opaque grey 0xFFCCCCCC, because the framework method cannot
         * parse an empty string. Any other string is passed on to the framework's own parser.
         */
        @Implementation
        protected static int parseColor(String colorString) {
            if (colorString.isEmpty()) {
                return 0xFFCCCCCC;
            }
            return reflector(ColorReflector.class).parseColor(colorString);
        }

        @ForType(Color.class)
        interface ColorReflector {
            @Static
            @Direct
            int parseColor(String colorString);
        }
    }
}
