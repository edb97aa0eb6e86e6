package app.common.util.view.theme.resource

import android.content.Context
import app.R

/** The theme's resources for a page's bars. */
object ActionHandler {

    /** The background of the status bar's place above a page's tool bar. */
    fun getBackgroundRes(context: Context): Int = R.color.landing_status_bar
}
