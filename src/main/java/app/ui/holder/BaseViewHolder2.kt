/*
 * Base RecyclerView holder; subclasses fill their view from one item.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindData(item: T)

}
