package app.clean.ui.header

import android.content.Context
import android.view.View

abstract class BaseItemView<out T>(val context: Context) {
	
	lateinit var view: View
	
	
	init {
		bindView(createView(context))
	}
	
	
	abstract fun createView(context: Context): View

	// Shows the item on the view made by createView.
	open fun bindData(context: Context, item: @UnsafeVariance T) {}
	
	
	open fun bindView(view: View) {
		this.view = view
	}
}
