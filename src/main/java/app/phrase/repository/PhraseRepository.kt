package app.phrase.repository

import app.database.model.Record

/**
 * The idiom quiz's idiom store, as the quiz's board builder (`PhraseDataLambda`) asks it: the idiom to start from, an
 * idiom that has [word] at character [position] (not the idiom [exclude]), and [count] other characters for that place.
 */
interface PhraseRepository {
    fun getCurrent(): Record?
    fun fetchRecord(position: Int, word: String?, exclude: String, weight: Float): Record?
    fun fetchWords(position: Int, word: String?, count: Int, weight: Float): List<String>?
}
