/*
 * Room DAO that reads Detail rows: all of them, those whose id is in a list, or those whose code
 * is in a list.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Query
import app.cache.entity.Detail

@Dao
interface DetailRepository {

    @Query("SELECT * FROM Detail")
    fun findAll() : List<Detail?>?

    @Query("SELECT * FROM Detail WHERE id IN (:ids)")
    fun findByIds(ids: List<String?>?) : List<Detail?>?

    @Query("SELECT * FROM Detail WHERE code IN (:names)")
    fun findByNames(names: List<String?>?) : List<Detail>
}
