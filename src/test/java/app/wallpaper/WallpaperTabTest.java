/*
 * Fills the activity-scoped WallpaperViewModel with five sea pictures and one hill picture, then
 * adds a WallpaperTabFragment whose argument selects the sea category. It waits for the adapter to
 * fill and expects six entries: the five sea pictures plus one IntPair ad entry at index 4, with
 * the hill picture left out. The fragment's view is then measured and laid out to show that rows
 * are actually created.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.feed.ad2.IntPair;
import app.model5.ImageItem;
import app.model5.ServiceLocator;
import app.model5.WallpaperConfig;
import app.wallpaper.detail.image.WallpaperTabFragment;
import app.wallpaper.model.WallpaperViewModel;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A category page lists its pictures in two columns, with the ad slot that follows every fourth one. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTabTest {

    @Test
    public void aCategoryOfFivePicturesShowsThemAndTheAdSlot() throws Exception {
        // the shared view model asks the server at its start: here a port on this machine with nothing behind it
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Port 0 picks a free port, and the socket closes at the end of the try block. The
            // property therefore points at a local address where nothing is listening.
            System.setProperty(ServiceLocator.SERVER_PROPERTY, "http://localhost:" + closed.getLocalPort() + "/");
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            images.add(new ImageItem(String.valueOf(i), "1", "P" + i, "sea", "http://localhost/" + i + ".jpg",
                    "http://localhost/" + i + "_s.jpg", "jpg", "1", "2"));
        }
        images.add(new ImageItem("0", "2", "Peak", "hill", "http://localhost/p.jpg", "", "jpg", "1", "2"));
        // NewInstanceFactory with the activity as owner stores the model in the activity's
        // ViewModelStore. Its value is set before the fragment is added, so the data is already
        // there when the tab first looks.
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel.class)
                .getCurrentWallpaper().setValue(new WallpaperConfig(images));

        WallpaperTabFragment tab = new WallpaperTabFragment();
        Bundle args = new Bundle();
        args.putString("", "sea"); // the type's key is hidden; the stand-in decoder gives ""
        tab.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Polls for up to 2000 rounds of 10 ms until the adapter has items.
        for (int i = 0; i < 2000 && tab.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<?> items = tab.getAdapter().getItems();
        // Five sea pictures plus one ad entry make six. The ad sits at index 4, right after the
        // fourth picture at indices 0 to 3.
        assertEquals(6, items.size());
        assertTrue(items.get(4) instanceof IntPair);
        // The fragment's root view is the RecyclerView itself, so requireView is cast to it
        // directly.
        RecyclerView list = (RecyclerView) tab.requireView();
        // Laying out at 1080x1920 makes the list create child views, which getChildCount then
        // confirms.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }
}
