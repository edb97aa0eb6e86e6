/*
 * A drawable sticker that is also its own touch listener, forwarding tap, down and scale-rotate
 * events to a replaceable touchHandler; with no handler set, each event is ignored.
 */
package app.res.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

public class DelegatingSticker extends DrawableSticker implements StickerTouchListener {

    /**
     * May be null; every callback checks it before forwarding, so a handler can be attached or
     * cleared at any time.
     */
    public StickerTouchListener touchHandler;

    public float cornerSize = 30;

    public int stickerType = 0;


    public float scaleMinX;
    public float scaleMinY;

    public DelegatingSticker(Drawable drawable, int stickerType) {
        super(drawable);
        this.stickerType = stickerType;
    }

    @Override
    public void onStickerTap(StickerView stickerView, MotionEvent event) {
        if (touchHandler != null) {
            touchHandler.onStickerTap(stickerView, event);
        }
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {
        if (touchHandler != null) {
            touchHandler.onStickerDown(stickerView, event);
        }
    }


    @Override
    public void onStickerScaleRotate(StickerView stickerView, MotionEvent event) {
        if (touchHandler != null) {
            touchHandler.onStickerScaleRotate(stickerView, event);
        }
    }

}
