/*
 * Base for stickers placed by a 3x3 drawMatrix. Subclasses supply the size, the drawable and the
 * drawing, while this class keeps reusable arrays and maps local points into transformed
 * coordinates. mapPoint takes the local center from getCenter and transforms it through
 * drawMatrix. mapCorners fills an 8-float array with the four local corners, ordered according to
 * the flip flags.
 */
package app.res.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class AbstractSticker {

    /**
     * Nine floats match the 3x3 layout of an android Matrix, and each 8-float array holds four x,y
     * pairs.
     */
    public final float[] matrixValues = new float[9];
    public final float[] mappedPoints = new float[8];

    public final float[] touchPoint = new float[2];

    public final float[] boundPoints = new float[8];

    public final float[] cornerPoints = new float[8];

    public final RectF bounds = new RectF();

    public final Matrix drawMatrix = new Matrix();


    /**
     * Only mapCorners reads these here, to choose the corner order.
     */
    public boolean flippedX;
    public boolean flippedY;

    public abstract void draw(@NonNull Canvas canvas);

    public abstract Drawable getDrawable();

    /**
     * Overwrites point with the sticker center transformed by drawMatrix. points needs at least
     * two floats and mappedPoints receives the result; e.g. a 100x50 sticker with an identity
     * matrix yields (50, 25).
     */
    public void mapPoint(@NonNull PointF point, @NonNull float[] mappedPoints, @NonNull float[] points) {
        // Get sticker center
        getCenter(point);
        points[0] = point.x;
        points[1] = point.y;

        drawMatrix.mapPoints(mappedPoints, points);

        point.set(mappedPoints[0], mappedPoints[1]);
    }



    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * The 1.0f factor forces float division, so a width of 5 gives 2.5, not 2.
     */
    public void getCenter(@NonNull PointF point) {
        point.set(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2);
    }



    /**
     * With no flips the order is top-left, top-right, bottom-left, bottom-right. flippedX swaps
     * the x values within each pair and flippedY swaps the y values; e.g. with only flippedX the
     * first pair becomes (width, 0).
     */
    public void mapCorners(@NonNull float[] corners) {
        if (flippedX) {
            if (flippedY) {
                corners[0] = getWidth();
                corners[1] = getHeight();
                corners[2] = 0;
                corners[3] = getHeight();
                corners[4] = getWidth();
                corners[5] = 0;
                corners[6] = 0;
                corners[7] = 0;
            } else {
                corners[0] = getWidth();
                corners[1] = 0;
                corners[2] = 0;
                corners[3] = 0;
                corners[4] = getWidth();
                corners[5] = getHeight();
                corners[6] = 0;
                corners[7] = getHeight();
            }
        } else {
            if (flippedY) {
                corners[0] = 0;
                corners[1] = getHeight();
                corners[2] = getWidth();
                corners[3] = getHeight();
                corners[4] = 0;
                corners[5] = 0;
                corners[6] = getWidth();
                corners[7] = 0;
            } else {
                corners[0] = 0;
                corners[1] = 0;
                corners[2] = getWidth();
                corners[3] = 0;
                corners[4] = 0;
                corners[5] = getHeight();
                corners[6] = getWidth();
                corners[7] = getHeight();
            }
        }
    }



}
