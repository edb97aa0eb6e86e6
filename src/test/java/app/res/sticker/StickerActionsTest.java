/*
 * Places one 100 by 50 DrawableSticker in a 400 by 400 StickerView and applies two tap actions.
 * EmptySticker's tap flips it horizontally, and StickerDeleteAction's tap removes it and clears
 * currentSticker. Both act on the view's current sticker, so the add must make the sticker current
 * before either tap.
 */
package app.res.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.mc.cpyr.molule_change_background.sticker.StickerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background editor's sticker actions (flip, delete) work on the sticker picked in the sticker view. */
@RunWith(RobolectricTestRunner.class)
public class StickerActionsTest {
    /**
     * This is an ACTION_UP at 0,0 with down and event time both set to now, handed to each action
     * as its tap.
     */
    private static MotionEvent up() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0);
    }

    @Test
    public void flipThenDeleteTheCurrentSticker() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        // The layout gives the view a 400 by 400 size for the sticker to be placed in.
        view.layout(0, 0, 400, 400);
        GradientDrawable shape = new GradientDrawable();
        // Without setSize, a GradientDrawable reports an intrinsic size of -1, which would leave
        // the sticker with no size.
        shape.setSize(100, 50);
        DrawableSticker sticker = new DrawableSticker(shape);
        // The assertSame right after checks that adding the sticker immediately makes it the
        // current one.
        view.addStickerImmediately(sticker, 1);
        assertSame(sticker, view.getCurrentSticker());

        new EmptySticker().onStickerTap(view, up());
        assertTrue(sticker.flippedX);

        new StickerDeleteAction().onStickerTap(view, up());
        assertEquals(0, view.stickers.size());
        assertNull(view.currentSticker);
        assertFalse(view.stickers.contains(sticker));
    }
}
