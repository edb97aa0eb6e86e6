package app.cache.dao2

import androidx.lifecycle.LiveData
import app.recycle.db.entity.RecycledItem

interface RecycledItemDao {
    fun insert(recycledItem: RecycledItem?): Long

    fun observeAll(): LiveData<List<RecycledItem?>?>

    fun observeByQuery(query: String?): LiveData<List<RecycledItem?>?>

    fun deleteById(id: Long)

    fun getAll(): MutableList<RecycledItem?>
}
