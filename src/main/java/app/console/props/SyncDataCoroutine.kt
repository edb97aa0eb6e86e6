package app.console.props

import app.lifecycle2.DebugMarker as MarkerState

// Suspend body of syncData that syncs the marker status into the ViewModel
class SyncDataCoroutine(private val viewModel: ConsoleViewModel) {
    suspend fun syncData() {
        viewModel.model.setSyncStatus(MarkerState.isMarkerPresent())
    }
}
