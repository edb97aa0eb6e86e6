/*
 * Shows a list of messages one at a time in a ViewFlipper, using TextViews styled from XML
 * attributes that are read once when the view is constructed. Callers store the list through
 * setMessages and then call start, which hands this view and the chosen animation ids to
 * MarqueeStarter; inAnimResId and outAnimResId expose the ids picked from the direction attribute.
 * createTextView fills a reusable TextView for one message and tags it with messageIndex, and
 * position later reads that tag back for click callbacks. Styling is applied only when a TextView
 * is first built, so reused views keep their first style.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.marquee.item.CleanViewHolder
import app.marquee.MarqueeStarter

class MarqueeView<T>(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    private var interval = 3000      // 每条消息停留时间，默认3秒
    var animDuration = 1000    // 动画时间，默认1秒
    private var textSize = 14
    private var textColor = Color.BLACK
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL//默认居左
    private var inAnimId = R.anim.libcommon_anim_bottom_in
    private var outAnimId = R.anim.libcommon_anim_top_out
    /**
     * Renames the generated setter on the JVM so it does not clash with the setMessages(List)
     * function below, which has the same signature.
     */
    @set:JvmName("putMessages")
    var messages: List<T> = ArrayList<T>()
    var messageIndex: Int = 0
    var animStarted = false
    /**
     * True only when the layout set mvAnimDuration explicitly, so a custom duration can be told
     * apart from the 1000 ms default.
     */
    var animDurationSet = false
    private var singleLine = false
    private var itemClickListener: OnItemClickListener? = null
    private var typeface: Typeface? = null
    private var direction = 0

    /**
     * 获取当前显示消息的位置
     *
     * @return 消息位置
     */
    val position: Int
        get() {
            // Reads back the tag that createTextView stored, so the result is the index for
            // whichever view is on screen now.
            val view = currentView
            return view.tag as Int
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0)
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval)
        animDurationSet = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false)
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, and the next step divides by density: 42 px at density
            // 3 gives 14, which the TextView.textSize setter later treats as sp.
            textSize = typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize.toFloat())
                .toInt()
            // 像素值按屏幕密度换算为 dp
            textSize = (textSize / this.context.resources.displayMetrics.density).toInt()
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        val fontId = typedArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        if (fontId != 0) {
            typeface = ResourcesCompat.getFont(context, fontId)
        }
        // Any value other than 0 to 2 leaves the left-aligned default in place.
        when (typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            0 -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> gravity = Gravity.CENTER or Gravity.CENTER_VERTICAL
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }

        // Direction 0 to 3 picks the enter and exit animations, and an unknown value keeps the
        // bottom-in, top-out pair from the field defaults.
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            when (direction) {
                0 -> {
                    inAnimId = R.anim.libcommon_anim_bottom_in
                    outAnimId = R.anim.libcommon_anim_top_out
                }
                1 -> {
                    inAnimId = R.anim.libcommon_anim_top_in
                    outAnimId = R.anim.libcommon_anim_bottom_out
                }
                2 -> {
                    inAnimId = R.anim.libcommon_anim_right_in
                    outAnimId = R.anim.libcommon_anim_left_out
                }
                3 -> {
                    inAnimId = R.anim.libcommon_anim_left_in
                    outAnimId = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            inAnimId = R.anim.libcommon_anim_bottom_in
            outAnimId = R.anim.libcommon_anim_top_out
        }
        typedArray.recycle()
        // ViewFlipper waits this many milliseconds between automatic flips.
        flipInterval = interval
    }

    fun createTextView(message: T): TextView {
        // Takes the child after the one shown, wrapping over three slots, so displayedChild 2
        // gives index 0. getChildAt returns null when that index has no child, and only then is a
        // new styled TextView built; this method does not add it to the flipper.
        var textView: TextView? = getChildAt((displayedChild + 1) % 3) as TextView?
        if (textView == null) {
            textView = TextView(context)
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
            textView.setTextColor(textColor)
            textView.textSize = textSize.toFloat()
            textView.includeFontPadding = true
            textView.isSingleLine = singleLine
            if (singleLine) {
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            typeface?.let {
                textView.typeface = it
            }
            // The click reports position, which is the tag of the view on screen at click time,
            // not a value fixed when the listener was attached.
            textView.setOnClickListener { view ->
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(position, view as TextView)
                }
            }
        }
        // A CharSequence is shown as it is and a CleanViewHolder through getText, while any other
        // type yields empty text.
        if (message is CharSequence) {
            textView.text = message as CharSequence
        } else if (message is CleanViewHolder) {
            val cvh: CleanViewHolder = message
            textView.text = cvh.getText()
        } else {
            textView.text = ""
        }

        // Ties the view to messageIndex as it stands at this moment, and position reads the value
        // back.
        textView.tag = messageIndex
        return textView
    }

    /** The animations the messages come in and go out with. */
    val inAnimResId: Int get() = inAnimId
    val outAnimResId: Int get() = outAnimId

    fun setMessages(messages: List<T>) {
        this.messages = messages
    }

    /** Shows the first message and flips through the rest ([MarqueeStarter]). */
    @Suppress("UNCHECKED_CAST")
    fun start(inAnim: Int, outAnim: Int) = MarqueeStarter(this as MarqueeView<Any?>, inAnim, outAnim).run()

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Only TextViews created after this call get the new typeface, and reused ones keep the one
     * they already have.
     */
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    companion object {

        /**
         * JvmField exposes the value to Java callers as a plain static field.
         */
        @JvmField
        val INITIAL_POSITION = 0
    }
}
