package com.app.core.changebg.ui.viewmodel

import ui.base.BaseViewModel

/** The model page's view model (ModelShowFragment): the page keeps its models itself, so it holds only the page's state. */
class ModelShowViewModel : BaseViewModel()
