/*
 * Updates the shared store's model with the pair's first value, then posts the pair.
 */
package app.phrase.viewmodel

import app.core.content.document.layout.Pair2

suspend fun PhraseViewModel.addPhraseCoroutine(phrase: Pair2) {
    repository.viewModel.updateModel(phrase.first)
    itemsLiveData.postValue(phrase)
}
