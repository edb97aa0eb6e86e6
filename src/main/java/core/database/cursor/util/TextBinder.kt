package core.database.cursor.util

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Room's `CursorUtil.getColumnIndexOrThrow` under the name the quiz's record DAO (`RecordDaoImpl`) calls it by. */
object TextBinder {
    @JvmStatic
    fun columnIndexOf(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
