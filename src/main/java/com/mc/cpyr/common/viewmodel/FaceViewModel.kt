package com.mc.cpyr.common.viewmodel

/** The magic camera's face-type and template config model: one class with the background-change page's model. */
typealias FaceViewModel = app.camera.cartoon.request.ChangeBgMainViewModel
