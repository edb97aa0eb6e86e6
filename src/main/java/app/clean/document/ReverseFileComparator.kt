package app.clean.document

import app.func.MediaItem
import oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo
import java.util.Comparator

/**
 * @Description: 按时间进行降序排序
 */
class ReverseFileComparator<Target> : Comparator<Target> {
    override fun compare(o1: Target?, o2: Target?): Int {
        return oOo00Oo.o0Oo0oO0((o2 as MediaItem).startTime, (o1 as MediaItem).startTime)
    }
}
