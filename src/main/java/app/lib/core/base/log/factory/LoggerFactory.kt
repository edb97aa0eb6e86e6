package app.lib.core.base.log.factory

import android.util.Log

/**
 * 日志工厂
 * 按名称创建带标签的日志对象，日志输出到 android.util.Log
 */
object LoggerFactory {

    /**
     * 获取指定标签的日志对象
     * @param tag 日志标签
     */
    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    /**
     * 带标签的日志对象
     */
    class Logger(@JvmField val tag: String) {

        fun log(message: String) {
            Log.i(tag, message)
        }

        fun d(message: String) {
            Log.d(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun record(message: String) {
            Log.i(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }

        fun error(t: Throwable?, message: String) {
            Log.e(tag, message, t)
        }

        fun i(message: String) {
            Log.i(tag, message)
        }

        fun iF(message: String) {
            Log.i(tag, message)
        }

        fun w(message: String) {
            Log.w(tag, message)
        }

        fun e(message: String) {
            Log.e(tag, message)
        }

        fun msg(message: String) {
            error(message)
        }

        fun message(message: String) {
            Log.i(tag, message)
        }

        fun write(message: String) {
            Log.i(tag, message)
        }

        fun print(message: String) {
            Log.i(tag, message)
        }

        /**
         * 按格式输出错误日志
         * @param t 异常
         * @param format 格式串
         * @param args 格式参数
         */
        fun errorWithCause(t: Throwable?, format: String, vararg args: Any?) {
            Log.e(tag, String.format(format, *args), t)
        }
    }
}
