package app.base.lib.common.core.data.result

import app.core.lib.base.common.data.DataState

/** A value that has loaded: the page takes it up ([shouldUpdate]). */
class SuccessResult<T>(override val payload: T) : DataState<T>() {
    override fun shouldUpdate(): Boolean = true
}
