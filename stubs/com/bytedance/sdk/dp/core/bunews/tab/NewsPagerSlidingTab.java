package com.bytedance.sdk.dp.core.bunews.tab;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the ByteDance content (DP) SDK's news tab strip (not served): a scrolling row of tabs over a pager, with
 * an indicator line under the current tab that the app's tab click listener (news.tab.listener.TabClickListener) moves;
 * only the members that listener and TabListenerHolder use. Nothing in the app creates it.
 */
public class NewsPagerSlidingTab extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public interface OnTabClickListener {
    }

    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    public OnTabSelectedListener onTabSelectedListener;
    public int currentPosition;
    public boolean animateIndicator = true;
    public TimeInterpolator indicatorInterpolator = new DecelerateInterpolator();

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float indicatorLeft;
    private float indicatorRight;
    private boolean indicatorSet;

    public NewsPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
        indicatorPaint.setColor(0xFFF04142);
    }

    /** The left and right edge of the tab at [position], into [bounds]. */
    public void getIndicatorBounds(int position, float[] bounds) {
        View tab = tabsContainer.getChildAt(position);
        bounds[0] = tab == null ? 0f : tab.getLeft();
        bounds[1] = tab == null ? 0f : tab.getRight();
    }

    public void setCurrentTab(int position) {
        currentPosition = position;
        if (!indicatorSet) {
            float[] bounds = new float[2];
            getIndicatorBounds(position, bounds);
            indicatorLeft = bounds[0];
            indicatorRight = bounds[1];
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicatorRight > indicatorLeft) {
            float bottom = getHeight();
            canvas.drawRect(indicatorLeft, bottom - 4 * getResources().getDisplayMetrics().density, indicatorRight, bottom, indicatorPaint);
        }
    }

    /** Moves the indicator from the start to the end bounds and scrolls the strip along, as its own update listener. */
    public class IndicatorAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        public float startLeft;
        public float startRight;
        public float endLeft;
        public float endRight;
        public int startScrollX;
        public int endScrollX;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float f = animation.getAnimatedFraction();
            indicatorSet = true;
            indicatorLeft = startLeft + (endLeft - startLeft) * f;
            indicatorRight = startRight + (endRight - startRight) * f;
            scrollTo((int) (startScrollX + (endScrollX - startScrollX) * f), 0);
            invalidate();
        }
    }
}
