/*
 * Registers a fake back camera with Robolectric's CameraManager shadow and opens the magnifier
 * page through its ARouter route in a bare activity. The first test grants CAMERA, waits for
 * CameraX to bind, then checks that the flash button turns the torch on and that a tap at the
 * middle of the zoom bar sets linear zoom to 0.5. These checks poll with short sleeps and
 * main-looper idles because CameraX runs on background executors and posts results to the main
 * thread. The second test grants nothing and checks that the page asks for CAMERA and that its
 * back button finishes the host.
 */
package app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.MotionEvent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.TorchState;
import androidx.fragment.app.Fragment;
import app.ui.binding.FocusPreviewBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The magnifier (its own route) opens the back camera; its flash button turns the torch on and its zoom bar zooms. */
@RunWith(RobolectricTestRunner.class)
public class MagnifierTest {
    @Test
    public void flashButtonLightsTheTorchAndZoomBarZooms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant the page only requests the permission, as the second test shows, and
        // never opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Adds camera id "0" with the characteristics from backCamera, the only camera the page
        // can find.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", backCamera());

        Fragment page = (Fragment) ARouter.getInstance().build("/new_tools/magnifier").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        MagnifierFragment magnifier = (MagnifierFragment) page;
        // Waits up to 3000 tries of 10 ms, about 30 s, for the image capture use case, but always
        // runs at least 50 tries, about 0.5 s, even when it is ready earlier.
        for (int i = 0; i < 3000 && (magnifier.getImageCapture() == null || i < 50); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FocusPreviewBinding binding = (FocusPreviewBinding) magnifier.mBinding;

        // The torch state arrives asynchronously, so the loop below waits up to about 20 s for ON
        // before asserting.
        binding.flashButton.performClick();
        for (int i = 0; i < 2000 && magnifier.getCameraInfo().getTorchState().getValue() != TorchState.ON; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(TorchState.ON, (int) magnifier.getCameraInfo().getTorchState().getValue());

        // Lays the bar out at 40 by 400 so the touches below have a real size to map onto.
        binding.zoomSeekBar.layout(0, 0, 40, 400);
        long now = SystemClock.uptimeMillis();
        // The touch at (20, 200) lands at the middle of the 40 by 400 bar on both axes, so the
        // expected linear zoom is 0.5, checked within 0.01.
        binding.zoomSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 200, 0));
        binding.zoomSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 200, 0));
        for (int i = 0; i < 2000 && Math.abs(magnifier.getCameraInfo().getZoomState().getValue().getLinearZoom() - 0.5f) > 0.01f; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0.5f, magnifier.getCameraInfo().getZoomState().getValue().getLinearZoom(), 0.01f);
    }

    /**
     * No permission is granted here, so the page asks for it instead of opening the camera.
     */
    @Test
    public void withoutTheCameraPermissionThePageAsksForItAndBackClosesIt() {
        Fragment page = (Fragment) ARouter.getInstance().build("/new_tools/magnifier").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        ((FocusPreviewBinding) ((MagnifierFragment) page).mBinding).backButton.performClick();
        // The back button closes the host activity even though the camera never opened.
        assertTrue(host.isFinishing());
    }

    /**
     * Builds the characteristics of a back-facing LIMITED camera with the backward-compatible
     * capability, a flash unit (the torch needs one), up to 4x digital zoom, a 1280 by 720 active
     * array, and AE, AF and AWB modes. Its stream map offers JPEG, YUV_420_888 and PRIVATE outputs
     * at 1280 by 720 and 320 by 240, so CameraX finds the sizes it needs for preview and capture.
     */
    private static CameraCharacteristics backCamera() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        Size size = new Size(1280, 720);
        Size small = new Size(320, 240);
        s.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-4, 4));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES,
                new int[] {CameraMetadata.CONTROL_AF_MODE_AUTO, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE});
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES,
                new int[] {CameraMetadata.CONTROL_AE_MODE_ON, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH});
        s.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AWB_MODE_AUTO});
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, size) // the internal format of JPEG (HAL_PIXEL_FORMAT_BLOB)
                .addOutputSize(ImageFormat.YUV_420_888, size)
                .addOutputSize(ImageFormat.PRIVATE, size)
                .addOutputSize(0x21, small)
                .addOutputSize(ImageFormat.YUV_420_888, small)
                .addOutputSize(ImageFormat.PRIVATE, small)
                .build());
        return c;
    }
}
