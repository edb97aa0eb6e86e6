/*
 * Default sticker touch behavior: touch-down does nothing, tap finishes an operation, and
 * scale-rotate rebuilds the view's matrix from the gesture's starting state. Scale-rotate uses the
 * StickerView's midPoint, initialMatrix, oldDistance and oldRotation as that starting state.
 */
package app.res.sticker;

import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

import java.util.HashMap;

import app.camera.image.ImageCacheAccess;
import app.common.storage.ToastHelper;
import app.crypto.xor.ByteStringDecoder;
import app.lifecycle2.EventDispatcher;
import app.crypto.text.TextDecoder;

public class StickerTouchHandler implements StickerTouchListener {

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onStickerTap(StickerView stickerView, MotionEvent event) {
        // Nothing happens without an operation listener. Otherwise it shows an error toast,
        // dispatches an event with a one-entry map, removes one image cache entry, and then passes
        // the current sticker to the listener.
        if (stickerView.getOnStickerOperationListener() != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(ByteStringDecoder.decode(new byte[]{}, 208),
                    ByteStringDecoder.decode(new byte[]{}, 133));
            ToastHelper.INSTANCE.showError();
            EventDispatcher.dispatchEvent(ByteStringDecoder.decode(new byte[]{}, 138),map);
            ImageCacheAccess instance = ImageCacheAccess.INSTANCE;
            ImageCacheAccess.getImageCache().remove(TextDecoder.decode(new byte[]{}, 191));
            stickerView.getOnStickerOperationListener().onStickerOperation(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onStickerScaleRotate(StickerView stickerView, MotionEvent event) {
        if (stickerView.handlingSticker != null) {
            float newDistance = stickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
            float newRotation = stickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
            // Starting from initialMatrix on each move keeps the transform absolute, so deltas
            // don't compound; e.g. distance going from 100 to 150 scales by 1.5, and rotation
            // going from 30 to 45 adds 15 degrees, both around midPoint.
            stickerView.matrix.set(stickerView.initialMatrix);
            stickerView.matrix.postScale(newDistance / stickerView.oldDistance, newDistance / stickerView.oldDistance, stickerView.midPoint.x, stickerView.midPoint.y);
            stickerView.matrix.postRotate(newRotation - stickerView.oldRotation, stickerView.midPoint.x, stickerView.midPoint.y);

            stickerView.handlingSticker.drawMatrix.set(stickerView.matrix);
        }
    }
}
