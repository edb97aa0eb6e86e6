/*
 * Gathers the view model's current model and current state into one Pair2 each time the instance
 * is invoked.
 */
package app.award.dialog2

import app.core.content.document.layout.Pair2
import app.core.content.document.layout.Revision
import app.core.content.document.layout.Stamp

class PhraseCollectLambda(private val repository: DialogComponents) {

    operator fun invoke(): Pair2 {
        return Pair2(repository.viewModel.getModel(), repository.viewModel.getState())
    }
}
