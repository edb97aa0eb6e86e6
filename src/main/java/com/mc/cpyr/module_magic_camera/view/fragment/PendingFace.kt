package com.mc.cpyr.module_magic_camera.view.fragment

import androidx.fragment.app.Fragment

/** A face-type page waiting to be shown under a tab of the home page. */
typealias PendingFace = Fragment
