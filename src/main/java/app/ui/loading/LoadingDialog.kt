/*
 * Shows a modal progress dialog, centred and sized to its content, with an optional line of text.
 * The message can be set before or after the dialog is created. setMessage always stores it in the
 * field, but it can only update the text view once onCreate has inflated the layout and looked
 * that view up. onCreate then calls setMessage again to apply whatever was stored earlier.
 */
package app.ui.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.R

/**
 * loading弹框
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.BaseLoadingDialog) {

    @JvmField
    var messageView: TextView? = null

    @JvmField
    var message: String? = null

    fun setMessage(message: String?) {
        this.message = message
        messageView?.apply {
            val visibility: Int
            if (!TextUtils.isEmpty(message)) {
                text = message
                visibility = View.VISIBLE
            } else {
                // A null or empty message hides the text view with GONE and leaves its earlier
                // text in place.
                visibility = View.GONE
            }
            setVisibility(visibility)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            attributes?.apply {
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }


        //获取布局
        val layout = View.inflate(context, R.layout.base_progress_loading, null)
        messageView = layout.findViewById<TextView>(R.id.loading_text_tv)

        //设置Dialog布局
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        setContentView(layout, params)
        setMessage(message)

    }
}
