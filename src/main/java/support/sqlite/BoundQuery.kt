package support.sqlite

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's pooled query ([RoomSQLiteQuery]) under the name the quiz's record DAO (`RecordDaoImpl`) uses:
 * [obtain] is `acquire`, [bindNumber] is `bindLong`; the rest hands on as it is.
 */
class BoundQuery private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery {
    override val sql: String
        get() = query.sql

    override val argCount: Int
        get() = query.argCount

    override fun bindTo(statement: SupportSQLiteProgram) = query.bindTo(statement)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun bindNumber(index: Int, value: Long) = query.bindLong(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun obtain(sql: String, argCount: Int): BoundQuery = BoundQuery(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
