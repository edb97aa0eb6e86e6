package app.award.dialog

class DismissRunnable(val dialog: AwardDialogFragment) : Runnable {

    override fun run() {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
