/*
 * Shows a Drawable as a sticker sized to the drawable's intrinsic width and height, and draws it
 * through the inherited drawMatrix so that transforms such as flips apply.
 */
package app.res.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends AbstractSticker {

    public Drawable drawable;
    public Rect bounds2;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are taken once from the intrinsic size at construction and reused on every draw.
        bounds2 = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the concatenated matrix from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.concat(drawMatrix);
        drawable.setBounds(bounds2);
        drawable.draw(canvas);
        canvas.restore();
    }

}
