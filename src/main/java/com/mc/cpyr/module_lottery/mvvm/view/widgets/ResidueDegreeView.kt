/*
 * Combines a switch and a text label from an inflated layout to show whether lottery draws run
 * automatically, along with a remaining count. XML attributes give the starting count and switch
 * state, and init pushes them through the same setters that callers use, so each field stays in
 * step with its widget. setSwitchListener hands the switch's check events to the caller.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.module_lottery.R
import app.util.text.codec.StringCodec

class ResidueDegreeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private var autoLottery = true

    var exchangeLotteryNum = 50
    lateinit var autoSwitch: SwitchCompat
    lateinit var residueText: AppCompatTextView

    init {
        // Inflating with this as parent attaches the layout, so the lookups below can find the
        // views; the lateinit fields must be assigned before the setters run.
        val rootView = View.inflate(context, R.layout.lottery_view_residue_degree, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResidueDegreeView)
        exchangeLotteryNum =
            typedArray.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        autoLottery = typedArray.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)
        typedArray.recycle()

        autoSwitch = rootView.findViewById(R.id.residue_degree_sv)
        residueText = rootView.findViewById(R.id.residue_degree_tv)

        setAutoNum(exchangeLotteryNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
        // Changing isChecked fires any listener already set through setSwitchListener, but during
        // init none has been set yet.
        autoSwitch.isChecked = autoLottery
    }

    fun setAutoNum(exchangeLotteryNum: Int) {
        this.exchangeLotteryNum = exchangeLotteryNum
        // A negative count is stored but leaves the previous text on screen, so passing -1 keeps
        // the last number shown.
        if (exchangeLotteryNum >= 0) {
            // Shows a decoded label followed by the count.
            residueText.text = StringCodec.decode(byteArrayOf(), 43) + exchangeLotteryNum
        }
    }

    /**
     * Passing null removes the current listener.
     */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        autoSwitch.setOnCheckedChangeListener(listener)
    }
}
