/*
 * Runnable that inserts a sticker into a StickerView at a fixed index by calling
 * addStickerImmediately, so the insertion can be handed off as a task and run later.
 */
package app.res.sticker;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

public class StickerRefreshTask implements Runnable {
    public final StickerView view;
    public final AbstractSticker sticker;
    public final int index;

    /**
     * The view, sticker and index are fixed at construction, so the call uses the values captured
     * here.
     */
    public StickerRefreshTask(StickerView view, AbstractSticker sticker, int index) {
        this.view = view;
        this.sticker = sticker;
        this.index = index;
    }

    @Override
    public void run() {
        view.addStickerImmediately(sticker, index);
    }
}
