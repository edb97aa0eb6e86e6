package app.phrase.repository2

import app.database.dao.impl.DataSource2
import app.database.model.Record
import app.phrase.repository.PhraseRepository
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/**
 * [PhraseRepository] on the quiz's idiom database ([PhraseDatabase]'s dao): the dao has one record query and one
 * character query for each of the four character places, taken by place in the order its implementation lists them.
 */
class PhraseRepositoryImpl : PhraseRepository {
    private val dao: DataSource2
        get() = PhraseDatabase.databaseLazy.value.phraseDao()

    override fun getCurrent(): Record? = dao.getDefaultRecord()

    override fun fetchRecord(position: Int, word: String?, exclude: String, weight: Float): Record? {
        val w = word ?: return null
        return when (position) {
            0 -> dao.getRecord(w, exclude)
            1 -> dao.createRecord(w, exclude)
            2 -> dao.loadRecord(w, exclude)
            else -> dao.updateRecord(w, exclude)
        }
    }

    override fun fetchWords(position: Int, word: String?, count: Int, weight: Float): List<String>? {
        val w = word ?: return null
        return when (position) {
            0 -> dao.listItems(w, count)
            1 -> dao.listValues(w, count)
            2 -> dao.listEntries(w, count)
            else -> dao.findKeys(w, count)
        }
    }
}
