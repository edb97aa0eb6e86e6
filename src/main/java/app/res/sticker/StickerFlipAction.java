/*
 * Handles taps on a StickerView by mirroring the selected sticker horizontally about its center.
 * Each tap first builds a one-entry map, calls ToastHelper.showError, dispatches the event and
 * records a string in the image cache. With a selection, it flips the drawMatrix, toggles flippedX
 * and redraws. Down and scale-rotate events do nothing.
 */
package app.res.sticker;

import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

import java.util.HashMap;

import app.crypto.xor.StringDecoder;
import app.lifecycle2.EventDispatcher;
import app.camera.image.ImageCacheAccess;
import app.common.storage.ToastHelper;

public abstract class StickerFlipAction implements StickerTouchListener {
    @Override
    public void onStickerTap(StickerView stickerView, MotionEvent event) {
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put(StringDecoder.decode(new byte[]{}, 115), O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 189));
        ToastHelper.INSTANCE.showError();
        EventDispatcher.dispatchEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 203), eventData);
        ImageCacheAccess instance = ImageCacheAccess.INSTANCE;
        ImageCacheAccess.getImageCache().record(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 54));
        AbstractSticker edit = stickerView.currentSticker;
        // The reporting above runs even when nothing is selected; only the flip is skipped.
        if (edit != null) {
            // getCenter writes into the view's shared centerPoint, which then serves as the pivot
            // on the next line.
            edit.getCenter(stickerView.centerPoint);
            // preScale applies the mirror before the existing transform. For example, with a
            // center x of 50, x 0 maps to 100 and x 100 maps to 0.
            edit.drawMatrix.preScale(-1, 1, stickerView.centerPoint.x, stickerView.centerPoint.y);
            // Toggling means a second tap restores both the matrix and the flag.
            edit.flippedX = !edit.flippedX;
            stickerView.invalidate();
        }
    }

    @Override
    public void onStickerScaleRotate(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {

    }
}
