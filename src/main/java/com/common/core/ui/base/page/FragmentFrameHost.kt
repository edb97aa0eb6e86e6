package com.common.core.ui.base.page

/** An activity that hosts page fragments: [navigateBack] leaves the page shown (the search result page's back). */
interface FragmentFrameHost {
    fun navigateBack()
}
