/*
 * Room data-access interface for the RecycledItem table: it inserts rows, deletes one by id, and
 * reads all rows as LiveData or as a plain list.
 */
package app.cache.dao2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.recycle.db.entity.RecycledItem

@Dao
interface RecycledItemDao {
    @Insert
    fun insert(recycledItem: RecycledItem?): Long

    @Query("SELECT * FROM RecycledItem")
    fun observeAll(): LiveData<List<RecycledItem>>

    /**
     * The caller must put any % or _ wildcards into query, because none are added here.
     */
    @Query("SELECT * FROM RecycledItem WHERE path LIKE :query")
    fun observeByQuery(query: String?): LiveData<List<RecycledItem>>

    @Query("DELETE FROM RecycledItem WHERE id = :id")
    fun deleteById(id: Long)

    @Query("SELECT * FROM RecycledItem")
    fun getRecycledAssets(): List<RecycledItem>
}
