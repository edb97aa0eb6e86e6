/*
 * Handles taps on a StickerView by removing the selected sticker. Before removing it, the tap
 * builds a one-entry map, calls ToastHelper.showError, dispatches the map through EventDispatcher
 * and records a string in the image cache. It then deletes the current sticker if the view's list
 * holds it, clears the selection and redraws. Down and scale-rotate events do nothing.
 */
package app.res.sticker;

import android.util.Log;
import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

import java.util.HashMap;

import app.crypto.xor.StringDecoder;
import app.lifecycle2.EventDispatcher;
import app.camera.image.ImageCacheAccess;
import app.common.storage.ToastHelper;

public class StickerDeleteAction implements StickerTouchListener {
    @Override
    public void onStickerTap(StickerView stickerView, MotionEvent event) {
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 100));
        ToastHelper.INSTANCE.showError();
        EventDispatcher.dispatchEvent(StringDecoder.decode(new byte[]{}, 195), eventData);
        ImageCacheAccess instance = ImageCacheAccess.INSTANCE;
        ImageCacheAccess.getImageCache().record(StringDecoder.decode(new byte[]{}, 239));
        // With no selection, edit is null, so the else branch logs unless the list contains a null
        // entry.
        AbstractSticker edit = stickerView.currentSticker;
        if (stickerView.stickers.contains(edit)) {
            stickerView.stickers.remove(edit);
            if (stickerView.currentSticker == edit) {
                // Clearing the selection means later handlers, such as the flip action's null
                // check, won't act on a removed sticker.
                stickerView.currentSticker = null;
            }
            // Requests a redraw so the removed sticker stops appearing.
            stickerView.invalidate();
        } else {
            Log.d(StringDecoder.decode(new byte[]{}, 2), O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(new byte[]{}, 248));
        }
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onStickerScaleRotate(StickerView stickerView, MotionEvent event) {

    }
}
