/*
 * Shows the text-size dialog over a plain activity that holds a TextScaleTextView with a base size
 * of 10 sp. The test moves the dialog's seek bar and checks the shared ScaleViewModel's mode, its
 * saved index and the view's size in pixels. Each progress change must be followed by draining the
 * looper before the size is read. After each test the stored size is put back to 0.
 */
package app.start;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.util.TypedValue;
import androidx.fragment.app.FragmentActivity;
import app.prefs.MmkvStore;
import app.sdk.viewmodel.ScaleViewModel;
import app.ui.dialog.textscale.TextScaleFragment;
import com.tz.gg.kits.textscale.TextScaleTextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A size chosen in the text-size dialog becomes the app's text scale, and a scaled text view follows it. */
@RunWith(RobolectricTestRunner.class)
public class TextScaleTest {
    /** The kept size shares the stand-in decoder's empty key with the consent time: leave it unset for later tests. */
    @After
    public void forgetTheKeptSize() {
        MmkvStore.Companion.getInstance().putInt(0);
    }

    @Test
    public void chosenSizeScalesTheTextViews() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextScaleTextView text = new TextScaleTextView(activity);
        activity.setContentView(text);
        text.setBaseTextSize(10f);

        TextScaleFragment dialog = new TextScaleFragment();
        dialog.show(activity.getSupportFragmentManager(), "scale");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Progress 2 is expected to give scale mode 3 and saved index 2, and the 10 sp view then
        // renders at 13 sp.
        dialog.binding.seekBar.setProgress(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, (int) ScaleViewModel.Companion.getInstance().getScaleMode().getValue());
        assertEquals(2, ScaleViewModel.Companion.getInstance().savedIndex());
        // applyDimension turns 13 sp into pixels with the activity's display metrics, matching
        // getTextSize, which reports pixels. The comparison allows a 0.01 tolerance.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, activity.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.01f);

        // Progress 0 brings the view back to its 10 sp base. This shows the scale is applied to
        // the base size, not stacked on the previous result.
        dialog.binding.seekBar.setProgress(0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, activity.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.01f);
    }
}
