package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import O000O00O.oOoo0o0o.o0O0OooO.o0o00O00_2

class ViewPagerLayoutManager(context: Context?) :
    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

    /**
     * 页面选择器
     */
    var pageSelectedListener: PageStateCallback? = null

    var position = 0

    var recyclerView: RecyclerView? = null

    val childAttachListener: RecyclerView.OnChildAttachStateChangeListener =
        ViewPagerAttachListener(this)

    var snapHelper: o0o00O00_2? = o0o00O00_2()
    override fun OoooOOo(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.OoooOOo(recycler, state)
    }

    override fun oO0oOoOo(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                //滚动静止时
                val viewIdle = snapHelper!!.oOo00OoO(this)
                if (viewIdle != null) {
                    val index = o0OoO00O(viewIdle)
                    pageSelectedListener?.let {
                        if (ooooo0() == 1) {
                            it.onPageChanged(index, index == o0Oo0oO0() - 1)
                        }
                    }
                }
            }
            //滚动时
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                snapHelper!!.oOo00OoO(this)?.let { o0OoO00O(it) }
            }
            //滚动且手指离开屏幕时
            RecyclerView.SCROLL_STATE_SETTLING -> {
                snapHelper!!.oOo00OoO(this)?.let {
                    o0OoO00O(it)
                }
            }
            else -> {}
        }
    }

    override fun oo00OooO(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        this.position = dx
        //禁止不必要操作
        if (oo0ooOoo != VERTICAL) {
            return 0
        }
        val scrolled = o0O0oo00(dx, recycler, state)
        return scrolled
    }

    override fun oo0OO000(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        this.position = dx
        return super.oo0OO000(dx, recycler, state)
    }

    override fun ooOoOO0o(recyclerView: RecyclerView) {
        snapHelper!!.oOo00Oo(recyclerView)
        this.recyclerView = recyclerView
        this.recyclerView!!.addOnChildAttachStateChangeListener(childAttachListener)
    }
}
