package app.common.core.ui.tabs.base

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/**
 * A drawer entry: its type, icon, key and the fragment it opens, made by [createFragment] or, when that
 * gives none, taken from [fragmentProvider].
 */
abstract class BaseTabProvider {

    abstract val type: Int

    /** The entry's icon (a drawable resource). */
    abstract val tabIndex: Int

    abstract val fragmentProvider: Observable<Fragment>?

    open val isSelectable: Boolean
        get() = true

    open fun getKey(): String? = null

    open fun createFragment(): Fragment? = null

    /** Whether the entry is shown. */
    open fun shouldCache(): Boolean = true

    open fun register() {
    }
}
