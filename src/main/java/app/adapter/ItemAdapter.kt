package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

/** The list adapter that the item listeners (app.ui.listener) are handed: BRVAH's adapter. */
typealias ItemAdapter = BaseQuickAdapter<*, *>
