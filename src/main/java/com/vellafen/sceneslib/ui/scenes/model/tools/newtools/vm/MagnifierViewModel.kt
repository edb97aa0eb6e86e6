package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm

import com.vellafen.baselib.base.databinding.BaseViewModel

/** The magnifier page's view model; the page keeps its camera state itself. */
class MagnifierViewModel : BaseViewModel()
