/*
 * Looks up a child view by id, returning null instead of throwing.
 */
package app.ui.loading.view

import android.view.View

fun <T : View> findView(view: View, id: Int): T? {
    return try {
        view.findViewById(id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
