/*
 * Declares the events an ad reports: load end and load success, normal, reward, click, close, and
 * error with a message.
 */
package app.ad.view3

interface AdListener {

    /**
     * 广告完成加载状态
     */
    fun onLoadEnd()

    /**
     * 广告正常状态
     */
    fun onNormal()

    /**
     * 广告奖励状态
     */
    fun onReward()

    /**
     * 广告点击状态
     */
    fun onClick()

    /**
     * 广告关闭状态
     */
    fun onClose()

    /**
     * 广告错误状态
     */
    fun onError(error: String)

    /**
     * 广告已加载成功
     */
    fun onLoadSuccess()
}
