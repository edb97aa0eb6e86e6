package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.airbnb.lottie.LottieTask;
import app.camera.cartoon.model.FaceRecord;
import app.wallpaper.dialog.LockScreenTipDialog;
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentDetailBinding;
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A wallpaper's detail page downloads the picture from the content server (here one on this machine) and
 * sets it as the lock-screen wallpaper when that is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailTest {

    @Test
    public void theDetailDownloadsThePictureAndSetsItAsWallpaper() throws Exception {
        BufferedImage image = new BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x336699);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/bay.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) { png.writeTo(out); }
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/bay.png";
            ArrayList<FaceRecord> items = new ArrayList<>();
            // the kind of a picture is a hidden word, "" with the stand-in decoder
            items.add(new FaceRecord("1", "1", url, url, "", "Bay", "3", "4", 540, 960, false));
            Bundle args = new Bundle();
            args.putParcelableArrayList("", items); // its keys are hidden too
            WallpaperDetailFragment detail = new WallpaperDetailFragment();
            detail.setArguments(args);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            WallpaperFragmentDetailBinding binding = detail.getBinding();
            assertEquals("Bay", binding.tvTitle.getText().toString());
            assertEquals(1, binding.rvWallpaper.getAdapter().getItemCount());

            // the button's label is hidden as well; a set label takes it to "apply" rather than "preview"
            binding.btnPreview.setContentText("Set");
            binding.btnPreview.performClick();
            LockScreenTipDialog chooser = null;
            for (int i = 0; i < 3000 && chooser == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                chooser = (LockScreenTipDialog) detail.getChildFragmentManager().findFragmentByTag("wallpaper_set");
            }
            assertNotNull("the picture never arrived", chooser);
            // choosing the lock screen sets the downloaded picture as the lock-screen wallpaper; the tip that follows
            // names its animation by a hidden string, which Lottie's loader is stopped before
            LottieTask.EXECUTOR = task -> { };
            shadowOf(Looper.getMainLooper()).idle();
            chooser.binding.lockScreenButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.graphics.Bitmap lock = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK);
            assertNotNull("no lock-screen wallpaper was set", lock);
            assertEquals(9, lock.getWidth());
            assertEquals(16, lock.getHeight());
            assertEquals(0xff336699, lock.getPixel(0, 0));
        } finally {
            server.stop(0);
        }
    }
}
