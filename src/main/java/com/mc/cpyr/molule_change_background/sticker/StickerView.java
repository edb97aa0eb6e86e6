/*
 * Draws stickers over the layout's children and edits them by touch. Each sticker is placed only
 * by its drawMatrix: adding one fits it into the view, and a drag rewrites the matrix from a
 * snapshot taken at touch-down. Icon gestures hand move and up events, together with this view, to
 * the corner icon's handler. The gesture's start state is filled in before the icon's down
 * callback runs.
 */
package com.mc.cpyr.molule_change_background.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.res.sticker.AbstractSticker;
import app.res.sticker.DelegatingSticker;
import app.res.sticker.EmptySticker;
import app.res.sticker.StickerDeleteAction;
import app.res.sticker.StickerTouchHandler;

/**
 * The background editor's canvas of stickers: it draws the stickers over its children, lets the user pick one, move
 * it with a finger, and delete, flip or scale and rotate it through the corner icons (app.res.sticker's delete,
 * flip and zoom actions). While [locked] it only draws; the editor locks it before rendering the picture.
 */
public class StickerView extends FrameLayout {

    /** Told of an operation on the current sticker (the zoom icon's tap). */
    public interface OnStickerOperationListener {
        void onStickerOperation(AbstractSticker sticker);
    }

    /**
     * Gesture modes set at touch-down: none, dragging the sticker under the finger, or a gesture
     * begun on a corner icon of the current sticker.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    /**
     * Kept in drawing order, so later stickers are drawn on top and are found first by
     * findSticker.
     */
    public final List<AbstractSticker> stickers = new ArrayList<>();
    public final List<DelegatingSticker> icons = new ArrayList<>();
    /**
     * The selected sticker that gets the border and icons. It is set when a sticker is added or on
     * touch-down, and becomes null after a down on empty space.
     */
    public AbstractSticker currentSticker;
    public AbstractSticker handlingSticker;
    public DelegatingSticker currentIcon;
    public final Matrix matrix = new Matrix();
    /**
     * Snapshot of the sticker's matrix at touch-down. Each move rebuilds from it, so a down at
     * (100,100) and a move to (130,90) shift the sticker (30,-10) from where it started.
     */
    public final Matrix initialMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public final PointF centerPoint = new PointF();
    public float oldDistance;
    public float oldRotation;
    /**
     * While locked, no border or icons are drawn and touches get plain FrameLayout handling;
     * setting interactive to false only does the latter.
     */
    public boolean locked;
    public boolean interactive = true;
    public boolean active;
    private OnStickerOperationListener onStickerOperationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] corners = new float[8];
    private final float[] mapped = new float[8];
    private float downX;
    private float downY;
    private int mode = MODE_NONE;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
        // Red, blue and green icons sit on corner indices 0, 1 and 3 of the corner pairs.
        icons.add(icon(Color.RED, 0, new StickerDeleteAction()));
        icons.add(icon(Color.BLUE, 1, new EmptySticker()));
        icons.add(icon(Color.GREEN, 3, new StickerTouchHandler()));
    }

    /**
     * Makes a 60 by 60 oval of the given colour; corner is handed to DelegatingSticker, and
     * handler receives the icon's touch callbacks.
     */
    private static DelegatingSticker icon(int color, int corner, app.res.sticker.StickerTouchListener handler) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        shape.setSize(60, 60);
        DelegatingSticker icon = new DelegatingSticker(shape, corner);
        icon.touchHandler = handler;
        return icon;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AbstractSticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    /** Adds [sticker] fitted into the view, centred ([position] 1) or at the top left, and makes it current. */
    public void addStickerImmediately(AbstractSticker sticker, int position) {
        // Takes half the factor that fits the sticker into the view, and max(1, ...) avoids
        // dividing by a zero size. A 500x200 sticker in a 1000x800 view gets min(2, 4)/2 = 1.
        float scale = Math.min(getWidth() / (float) Math.max(1, sticker.getWidth()),
                getHeight() / (float) Math.max(1, sticker.getHeight())) / 2f;
        sticker.drawMatrix.reset();
        if (position == 1) {
            // Centres the sticker, then scales about the view's centre so it stays centred; in
            // that example the shift is (250, 300).
            sticker.drawMatrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.drawMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        } else {
            sticker.drawMatrix.postScale(scale, scale);
        }
        currentSticker = sticker;
        stickers.add(sticker);
        invalidate();
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the line from the second point to the first, in (-180, 180]; (1,1) seen
     * from (0,0) gives 45.
     */
    public float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (AbstractSticker sticker : stickers) sticker.draw(canvas);
        if (currentSticker == null || locked) return;
        screenCorners(currentSticker, mapped);
        // Edges join corner 0 to corners 1 and 2, and corner 3 to corners 1 and 2, so corners 0
        // and 3 are opposite.
        canvas.drawLine(mapped[0], mapped[1], mapped[2], mapped[3], borderPaint);
        canvas.drawLine(mapped[0], mapped[1], mapped[4], mapped[5], borderPaint);
        canvas.drawLine(mapped[2], mapped[3], mapped[6], mapped[7], borderPaint);
        canvas.drawLine(mapped[4], mapped[5], mapped[6], mapped[7], borderPaint);
        for (DelegatingSticker icon : icons) {
            float x = mapped[icon.stickerType * 2];
            float y = mapped[icon.stickerType * 2 + 1];
            // Reset on every frame so each icon stays centred on its corner wherever the sticker
            // has moved.
            icon.drawMatrix.reset();
            icon.drawMatrix.postTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
            icon.draw(canvas);
        }
    }

    private void screenCorners(AbstractSticker sticker, float[] out) {
        sticker.mapCorners(corners);
        sticker.drawMatrix.mapPoints(out, corners);
    }

    private boolean contains(AbstractSticker sticker, float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the point back into sticker space and tests it against the sticker's bounds. A
        // matrix that cannot be inverted, such as one scaled to zero, never counts as a hit.
        if (!sticker.drawMatrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= sticker.getWidth() && p[1] <= sticker.getHeight();
    }

    private DelegatingSticker iconAt(float x, float y) {
        if (currentSticker == null) return null;
        screenCorners(currentSticker, mapped);
        for (DelegatingSticker icon : icons) {
            float dx = mapped[icon.stickerType * 2] - x;
            float dy = mapped[icon.stickerType * 2 + 1] - y;
            // A hit lies within cornerSize times the square root of 2 of the corner; with
            // cornerSize 30 that is about 42 px.
            if (dx * dx + dy * dy <= icon.cornerSize * icon.cornerSize * 2) return icon;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked || !interactive) return super.onInterceptTouchEvent(ev);
        // Takes the event stream from the children whenever the point lands on an icon or a
        // sticker.
        return iconAt(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
    }

    private AbstractSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) if (contains(stickers.get(i), x, y)) return stickers.get(i);
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || !interactive) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are tested before stickers, so an icon wins over a sticker lying under it.
                currentIcon = iconAt(downX, downY);
                if (currentIcon != null) {
                    mode = MODE_ICON;
                    handlingSticker = currentSticker;
                    handlingSticker.getCenter(centerPoint);
                    handlingSticker.mapPoint(midPoint, new float[2], new float[2]);
                    oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY);
                    oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
                    initialMatrix.set(handlingSticker.drawMatrix);
                    currentIcon.onStickerDown(this, event);
                } else {
                    handlingSticker = findSticker(downX, downY);
                    currentSticker = handlingSticker;
                    if (handlingSticker == null) {
                        mode = MODE_NONE;
                        invalidate();
                        // A down on empty space deselects, redraws without the border and returns
                        // false, so this view gets no more events from that gesture.
                        return false;
                    }
                    mode = MODE_DRAG;
                    initialMatrix.set(handlingSticker.drawMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG && handlingSticker != null) {
                    matrix.set(initialMatrix);
                    matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.drawMatrix.set(matrix);
                } else if (mode == MODE_ICON && currentIcon != null) {
                    currentIcon.onStickerScaleRotate(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The icon's tap fires on every up of an icon gesture, even after the finger has
                // moved.
                if (mode == MODE_ICON && currentIcon != null) currentIcon.onStickerTap(this, event);
                mode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            // Other actions, such as a second finger, are consumed without changing the gesture.
            default:
                return true;
        }
    }
}
