package base.frame.ui.kit.page.fragment

import androidx.lifecycle.LifecycleOwner

/** A page (the host activity) that its fragments can close. */
interface PageOperator : LifecycleOwner {
    suspend fun finishPage()
}
