/*
 * A ConstraintLayout showing a title and a gold amount, both tinted with the tv_color attribute.
 * setGoldNum looks for a LifecycleOwner in this view's view-tree tag and then in each ancestor
 * View's tag. If one is found, it animates the amount text through ValueAnimatorDriver over one
 * second, from the current amount to the current amount plus newValue. It then passes newValue to
 * updateAmount whether or not an owner was found.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

import com.mc.cpyr.lib_common.R.id as ActionHandler
import com.mc.cpyr.lib_common.R.layout as CsLayoutCardScreenBinding
import com.mc.cpyr.lib_common.R.styleable as Styleable
import app.animation.property.ValueAnimatorDriver
import app.award.callback.impl.AwardCallbackImpl as AwardCallbackProvider
import app.ui.cash.widget.LiveDataGoldObserveFunction
import app.lib.core.base.log.factory.LoggerFactory as LogFactory

import runtime.coroutines.CoroutineUtils

/**
 * 我的页面金币view
 */
class MySelfGoldView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView
    var color: Int = 0

    init {
        val rootView = View.inflate(context, CsLayoutCardScreenBinding.libcommon_view_myself_gold, this)
        myselfTitle=rootView.findViewById(ActionHandler.myself_tv)
        myselfGold=rootView.findViewById(ActionHandler.myself_gold_tv)
        val a=context.obtainStyledAttributes(attributeSet,Styleable.MySelfGoldView)

        // With no tv_color set, 0 is still passed to applyColor for both texts.
        color=a.getColor(Styleable.MySelfGoldView_tv_color,0)
        a.recycle()

        CoroutineUtils.applyColor(myselfTitle,color)
        CoroutineUtils.applyColor(myselfGold,color)
    }

    /**
     * Builds a logger on every access.
     */
    private val log: LogFactory.Logger
    get() {
        return LogFactory.getLogger(MySelfGoldView::class.java.simpleName)
    }

    fun setGoldNum(newValue: Float) {
        // 沿View树向上查找LifecycleOwner
        var lifecycleOwner:LifecycleOwner?=getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        if (lifecycleOwner == null) {
            // The walk stops at the first owner found, or when a parent is not a View, such as the
            // top of the hierarchy.
            var parent: ViewParent? = parent
            while (lifecycleOwner == null && parent is View) {
                val parentView = parent as View
                lifecycleOwner =
                    parentView.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                parent = parentView.parent
            }
        }
        // Without an owner the animation is skipped, but the amount is still updated below.
        if(lifecycleOwner!=null){
            ValueAnimatorDriver(lifecycleOwner,LiveDataGoldObserveFunction(lifecycleOwner,this,newValue)).run {
                // This is read before updateAmount runs, so current 50 and newValue 20 animate
                // from 50 to 70.
                val curValue=AwardCallbackProvider.callback().currentAmount()
                animate(myselfGold,1000,curValue,curValue+newValue)
            }
        }
        // Runs after the animation is set up, so the stored amount changes only after the start
        // value has been read.
        AwardCallbackProvider.callback().updateAmount(newValue)
    }
}
