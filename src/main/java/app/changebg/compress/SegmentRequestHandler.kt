/*
 * Declares a view model with no members of its own; all behavior is inherited from BaseViewModel.
 */
package app.changebg.compress

import ui.base.BaseViewModel

class SegmentRequestHandler : BaseViewModel()
