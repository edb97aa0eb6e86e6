package com.vellafen.module.quavilor.manager

/** The big-text (quavilor) guide's record: the id of the guide the user is shown, logged with its taps. */
class QuavilorGuide {
    var guideId: Int = 0
}
