/*
 * Hosts ModelPictureFragment in a bare activity and checks that both its grid adapter and its view
 * model's pending items hold four entries once main-thread work has run.
 */
package app.camera.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.camera.databinding.PhotoFragmentModelPictureBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo picker's second tab (GalleryActivity's pager): the model pictures page offers its four model pictures
 * in the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelPictureListTest {

    @Test
    public void listsTheFourModelPictures() {
        // setup drives the host activity to resumed, so the fragment added below goes straight to
        // a live view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModelPictureFragment fragment = new ModelPictureFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow creates the view synchronously, but work the fragment posts to the main looper
        // only runs after this idle, so the list is filled only from here on.
        shadowOf(Looper.getMainLooper()).idle();

        PhotoFragmentModelPictureBinding binding = (PhotoFragmentModelPictureBinding) fragment.getBinding();
        assertEquals(4, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(4, fragment.getViewModel().getPendingItems().getValue().size());
    }
}
