/*
 * Finishes the host activity on any click, whatever view was clicked.
 */
package app.cleanup.ui.listener

import android.view.View
import app.manager.AppManagerActivity

class FinishClickListener(val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
