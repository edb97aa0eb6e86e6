package com.project.app.keyed

/**
 * The value type of the loading/dialog events of app.ui.base2's view models. The observers only receive it
 * (none reads a member and nothing in the code posts one), so it carries nothing.
 */
class LoadingState
