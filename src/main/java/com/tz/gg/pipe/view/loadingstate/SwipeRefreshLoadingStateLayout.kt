/*
 * Extends SwipeRefreshLayout with an empty-state view and an error-state view, inflated from
 * styled attributes, whose clicks are turned into reload callbacks. The init block reads the
 * layout, icon and text attributes, wires the shared click listener, then recycles the TypedArray
 * and turns off state saving. onMeasure and onLayout run the base pass first, then re-measure and
 * re-place only those two views when they are among the children. Each setRefreshing call
 * refreshes both views through AnimUtils, except while onRestoreInstanceState runs, which also
 * puts back the refreshing flag held before the restore.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.view.utils.anim.AnimUtils
import app.loadingstate.library.R
import core.reload.listener.OnReloadingListener

class SwipeRefreshLoadingStateLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    var onReloadingListener: OnReloadingListener? = null
    /**
     * True only inside onRestoreInstanceState, so setRefreshing calls made by the base class
     * during restore skip refreshStateViews.
     */
    private var restoringState = false
    var emptyView: StateViewHolder
    var errorView: StateViewHolder
    private val clickListener: View.OnClickListener

    init {
        // Attributes resolve through the theme attribute loadingStateStyle with no fallback style
        // resource; the array is recycled only after every read below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLoadingStateLayout, R.attr.loadingStateStyle, 0)

        // Both attributes default to the same layout, so unless overridden the empty and error
        // views are two separate inflations of one layout.
        val emptyViewLId = a.getResourceId(
            R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
            R.layout.sls__layout_state_view
        )
        val errorViewLId = a.getResourceId(
            R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
            R.layout.sls__layout_state_view
        )

        val inflater = LayoutInflater.from(context)
        // With attachToRoot false the views get this parent's layout params but are not added as
        // children here, and the measure and layout overrides act on them only once they appear
        // among the children.
        emptyView = StateViewHolder(inflater.inflate(emptyViewLId, this, false))
        errorView = StateViewHolder(inflater.inflate(errorViewLId, this, false))

        // Clicking a state view asks the listener to reload
        clickListener = View.OnClickListener { view ->
            if (view == emptyView.view) {
                onReloadingListener?.onReloadEmpty()
            } else if (view == errorView.view) {
                onReloadingListener?.onReloadError()
            }
        }

        emptyView.view.setOnClickListener(clickListener)
        errorView.view.setOnClickListener(clickListener)

        // Zero means the attribute is absent, so the icon from the inflated layout stays.
        val emptyPicId = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
        if (emptyPicId != 0) {
            emptyView.iconView?.setImageResource(emptyPicId)
        }

        val emptyText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        // Missing or empty text leaves the layout's own text untouched.
        if (!emptyText.isNullOrEmpty()) {
            emptyView.textView?.text = emptyText
        }

        val errorPicId = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
        if (errorPicId != 0) {
            errorView.iconView?.setImageResource(errorPicId)
        }

        val errorText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (!errorText.isNullOrEmpty()) {
            errorView.textView?.text = errorText
        }

        a.recycle()

        // With both flags off, this view is left out of the hierarchy's save and restore passes.
        isSaveEnabled = false
        isSaveFromParentEnabled = false

        refreshStateViews()
    }

    override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
        // Only this class's LayoutParams pass, so addView converts other params through
        // generateLayoutParams and the cast in onLayout holds.
        return layoutParams != null && layoutParams is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Converting plain params copies width and height only, so the margins start at zero.
        return if (!checkLayoutParams(layoutParams)) LayoutParams(layoutParams) else layoutParams
    }

    private fun refreshStateViews() {
        AnimUtils.refresh(emptyView.view)
        AnimUtils.refresh(errorView.view)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Measured size is used, not right minus left; the views are centred horizontally and
        // pinned to the top padding, with no vertical centring.
        val parentW = measuredWidth
        val parentH = measuredHeight

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child == emptyView.view || child == errorView.view) {
                val llp = child.layoutParams as LayoutParams

                val childW = child.measuredWidth
                val childH = child.measuredHeight

                val hSpace = parentW - childW
                // Example: parent 1080 wide, child 600 gives hSpace 480 and hPadding 240, so left
                // is 240 plus leftMargin; a child wider than the parent gets hPadding 0.
                val hPadding = if (hSpace > 0) hSpace / 2 else 0

                child.layout(
                    hPadding + llp.leftMargin,
                    paddingTop + llp.topMargin,
                    hPadding + llp.leftMargin + childW,
                    paddingTop + llp.topMargin + childH
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child == emptyView.view || child == errorView.view) {

                val layoutParams = child.layoutParams
                // Only MATCH_PARENT is exact; wrap_content and fixed sizes are all capped AT_MOST
                // at the padded size, for example 1080 minus 16 and 16 padding gives 1048.
                val width: Int = if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
                    View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST

                val height: Int = if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT)
                    View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST

                val childWidth = measuredWidth - paddingLeft - paddingRight
                val childHeight = measuredHeight - paddingTop - paddingBottom

                val childWidthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, width)
                val childHeightSpec = View.MeasureSpec.makeMeasureSpec(childHeight, height)

                child.measure(childWidthSpec, childHeightSpec)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State views are not refreshed while the saved state is restored
        restoringState = true

        // Read before super, which may change the refreshing state while restoring.
        val refreshing = isRefreshing
        super.onRestoreInstanceState(state)

        // Keep the refreshing state from before the restore
        isRefreshing = refreshing

        restoringState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!restoringState) {
            refreshStateViews()
        }
    }

    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(layoutParams: ViewGroup.LayoutParams) : super(layoutParams)
    }

    /**
     * findViewById returns null when the layout lacks text1 or icon, so the matching icon or text
     * attribute in init is ignored.
     */
    class StateViewHolder(val view: View) {
        var textView: TextView? = view.findViewById(android.R.id.text1)
        var iconView: ImageView? = view.findViewById(android.R.id.icon)
    }
}
