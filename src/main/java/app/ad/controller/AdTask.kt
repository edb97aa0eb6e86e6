package app.ad.controller

import app.ad.slot.model.AdSlotInfo
import ad.feed.render.NativeAdItem as EarningsSnapshot
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告加载任务接口
 * <p>
 * 定义广告加载、绑定和状态通知，以及广告位与尺寸参数的访问。
 * </p>
 */
interface AdTask {
    fun startLoading()

    /**
     * 广告绑定回调
     *
     * @param cache 广告数据对象，包含广告的配置和数据
     */
    fun onBound(cache: EarningsSnapshot?)
    /**
     * 广告状态变更通知
     *
     * @param status 广告状态
     * @param msg 状态描述信息，默认为空字符串
     */
    fun onStatusChanged2(status: AdStatus, msg: String = "")
    /**
     * 获取广告槽位信息
     *
     * @return 广告槽位配置对象
     */
    val container: AdSlotInfo
    /**
     * 获取广告宽度参数
     *
     * @return 宽度参数值
     */
    val width: Int

    /**
     * 获取广告高度参数
     *
     * @return 高度参数值
     */
    val height: Int

}
