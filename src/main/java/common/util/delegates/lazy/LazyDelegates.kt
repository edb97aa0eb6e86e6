package common.util.delegates.lazy

/**
 * 延迟初始化委托
 */
object LazyDelegates {

    /**
     * 首次访问时创建值，之后返回同一个值
     * @param initializer 创建值
     */
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
