/*
 * Closed set of UI states that view models post and StateObserver handles.
 */
package ui.base

sealed class UiState
