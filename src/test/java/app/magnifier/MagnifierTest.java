package app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.ui.binding.FocusPreviewBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J15: the magnifier (its own route) opens, asks for the camera permission before the camera, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class MagnifierTest {
    @Test
    public void withoutTheCameraPermissionThePageAsksForItAndBackClosesIt() {
        Fragment page = (Fragment) ARouter.getInstance().build("/new_tools/magnifier").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        ((FocusPreviewBinding) ((MagnifierFragment) page).mBinding).backButton.performClick();
        assertTrue(host.isFinishing());
    }
}
