package app.clean.ui.header

import android.content.Context
import android.view.View

abstract class BaseItemView<out T>(val context: Context) {
	
	lateinit var view: View
	
	
	init {
		bindView(createView(context))
	}
	
	
	abstract fun createView(context: Context): View
	
	
	open fun bindView(view: View) {
		this.view = view
	}
}
