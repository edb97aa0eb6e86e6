package app.wallpaper.model

import app.model5.ImageItem

/**
 * 排序比较器，用于对图片列表进行升序排序
 * 
 * 功能：比较两个图片项的typeSort数值，用于图片列表的升序排列
 * 
 * @param T 泛型类型参数，通常为ImageItem类型
 */
internal class OrderComparator<T> : Comparator<T> {
    /**
     * 比较两个对象的类型排序值
     * 
     * @param one 第一个比较对象
     * @param two 第二个比较对象
     * @return 比较结果，负数表示one<two，0表示相等，正数表示one>two
     */
    override fun compare(one: T, two: T): Int {
        // 比较两个图片项的类型排序值
        return compareValues((one as ImageItem).typeSort!!.toInt(), (two as ImageItem).typeSort!!.toInt())
    }
}
