package support.sqlite.util

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's `DBUtil.query` under the name the quiz's record DAO (`RecordDaoImpl`) calls it by. */
object DbQueries {
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        roomQuery(db, query, maybeCopy, signal)
}
