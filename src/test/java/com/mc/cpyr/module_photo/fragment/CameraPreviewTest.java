package com.mc.cpyr.module_photo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.util.Size;
import androidx.appcompat.app.AppCompatActivity;
import app.camera.face.FaceTypeConfig;
import app.ui.texture.PlayerTextureView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.lib_camera.FaceType;
import com.mc.cpyr.module_photo.databinding.CameraPreviewBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * J25: the magic camera's preview page (its own route) shows the chosen face effect, puts its preview view up once the
 * camera may be used, switches to the back camera, turns the flash on, and a capture asks the render thread for a frame.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
    @Test
    public void showsTheFaceTypeSwitchesLensAndCapturesWithTheFlash() throws Exception {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", camera(CameraMetadata.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", camera(CameraMetadata.LENS_FACING_FRONT));
        FaceTypeConfig.INSTANCE.setType(FaceType.CARTOON);

        CameraPreviewFragment page = (CameraPreviewFragment) ARouter.getInstance().build("/photo/camera").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(300);
        CameraPreviewBinding binding = page.getBinding();
        assertEquals("Cartoon", binding.titleText.getText().toString());
        assertTrue(binding.previewContainer.getChildAt(0) instanceof PlayerTextureView);

        binding.switchButton.performClick();
        idle(300);
        assertFalse(page.getPresenter().isFrontLens());
        binding.flashButton.performClick();
        assertEquals(1, page.getPresenter().getTorchState());
        binding.captureButton.performClick();
        idle(100);
        assertFalse(binding.captureButton.isEnabled());
        assertTrue(page.getCameraThread().state.captureRequested);
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static CameraCharacteristics camera(int lensFacing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        Size size = new Size(1280, 720);
        s.set(CameraCharacteristics.LENS_FACING, lensFacing);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AE_MODE_ON});
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AF_MODE_AUTO});
        s.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AWB_MODE_AUTO});
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, size) // the internal format of JPEG (HAL_PIXEL_FORMAT_BLOB)
                .addOutputSize(ImageFormat.YUV_420_888, size)
                .addOutputSize(ImageFormat.PRIVATE, size)
                .build());
        return c;
    }
}
