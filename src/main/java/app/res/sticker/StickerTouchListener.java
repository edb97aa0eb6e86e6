/*
 * Callbacks for sticker tap, touch-down and scale-rotate, each given the StickerView and its
 * MotionEvent.
 */
package app.res.sticker;

import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

public interface StickerTouchListener {
    void onStickerTap(StickerView stickerView, MotionEvent event);

    void onStickerDown(StickerView stickerView, MotionEvent event);

    void onStickerScaleRotate(StickerView stickerView, MotionEvent event);
}
