package app.cleanup.ui.listener

import app.model2.FileItem
import oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo

class FrequencyDescComparator : Comparator<FileItem> {
    override fun compare(o1: FileItem, o2: FileItem) =
        oOo00Oo.o0Oo0oO0(o2.createdTime, o1.createdTime)
}
