package com.project.app.view.callback

import androidx.fragment.app.FragmentActivity
import app.ui.loading.LoadingDialog
import app.view.callback.Task

/** The activity-wide task of app.ui.base2's BaseVmFragment: on its view model's dialog event it shows the activity's loading dialog. */
class ActivityTask(private val activity: FragmentActivity) : Task {
    private val dialog by lazy { LoadingDialog(activity) }

    override fun execute() {
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }
}
