/*
 * Holds a package name, display label and icon, plus a mutable selected flag that starts as true.
 */
package app.model

import android.graphics.drawable.Drawable

data class AppEntry(
    val packageName: String,
    val label: String,
    val icon: Drawable,
    var selected: Boolean = true,
)
