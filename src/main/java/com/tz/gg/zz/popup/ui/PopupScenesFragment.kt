package com.tz.gg.zz.popup.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.status.callback.SessionViewModel

/**
 * The out-of-app popup's scene page. It shares the popup activity's [SessionViewModel]; its close and tap listeners
 * (`PopupSceneClickListener`, `PopupSceneTapListener`) report through the session's parameters and end the session.
 */
class PopupScenesFragment : Fragment() {
    val viewModel: SessionViewModel by lazy { ViewModelProvider(requireActivity())[SessionViewModel::class.java] }
}
