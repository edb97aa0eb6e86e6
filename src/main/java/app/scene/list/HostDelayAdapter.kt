/*
 * Binds VersionedEntry items into rows that show an icon, a name and a delay state. bindData picks
 * one of three displays: a loading spinner when delayEnabled is false or version is 1; the failure
 * display from showDelay when rank is negative or version is anything other than 1 or 2; otherwise
 * a decoded level label plus the numeric rank. Label text and colour both follow the same rank
 * buckets (0–30, 31–50, 51–100, 101–200, 201–500, above). getDelayColor serves both the success
 * and failure paths. delayEnabled is adapter-wide state read only at bind time, so rows reflect a
 * change only once they are rebound.
 */
package app.scene.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.crypto.xor.StringDecoder
import app.ui.base2.BaseBindingAdapter
import app.ui.scene.R
import app.ui.binding.HostDelayBinding
import app.media.config.VersionedEntry
import support.text.StringPool

class HostDelayAdapter : BaseBindingAdapter<VersionedEntry>() {

    /**
     * Inner so that every holder reads the adapter's current delayEnabled and calls its
     * getDelayColor.
     */
    inner class HostDelayHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(data: Any) {
            data as VersionedEntry
            binding as HostDelayBinding;
            binding.iconView.setImageResource(data.priority)
            binding.nameView.text = data.key
            // When delayEnabled is false every row shows loading, whatever its version.
            if (!delayEnabled) {
                showLoading()
            } else when (data.version) {
                1 -> {
                    showLoading()
                }
                2 -> {
                    // rank is the value bucketed into the label and shown as the number.
                    val delay = data.rank
                    when {
                        // A negative rank gets the failure display even when version is 2.
                        delay <= -1 -> {
                            showDelay(data)
                        }
                        else -> {
                            // 按延迟区间显示等级文字
                            binding.levelView.text = when (delay) {
                                in Int.MIN_VALUE..-1 -> {
                                    StringDecoder.decode(byteArrayOf(), 66)
                                }
                                in 0..30 -> {
                                    StringDecoder.decode(byteArrayOf(), 122)
                                }
                                in 31..50 -> {
                                    StringPool.decode(byteArrayOf(), 87)
                                }
                                in 51..100 -> {
                                    StringDecoder.decode(byteArrayOf(), 137)
                                }
                                in 101..200 -> {
                                    StringDecoder.decode(byteArrayOf(), 153)
                                }
                                in 201..500 -> {
                                    StringDecoder.decode(byteArrayOf(), 114)
                                }
                                else -> {
                                    StringPool.decode(byteArrayOf(), 32)
                                }
                            }
                            // Example: rank 45 falls in 31..50, so the label takes that bucket's
                            // text, getDelayColor gives green_60c48b, and delayView shows "45".
                            binding.levelView.visibility = View.VISIBLE
                            binding.levelView.setTextColor(getDelayColor(data.rank, binding.levelView))
                            binding.levelView.background = null
                            // Holders are recycled, so the spinner and the red text that
                            // showLoading or showDelay may have left behind are reset here.
                            binding.progressView.visibility = View.GONE
                            binding.delayView.text = data.rank.toString()
                            binding.delayView.setTextColor(
                                ResourcesCompat.getColor(
                                    binding.delayView.resources,
                                    R.color.primaryTextColor,
                                    null
                                )
                            )
                            binding.delayView.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {
                    showDelay(data)
                }
            }
        }

        // 显示正在加载
        fun showLoading() {
            binding as HostDelayBinding;
            binding.levelView.visibility = View.INVISIBLE// 避免View的高度改变
            binding.progressView.visibility = View.VISIBLE
            // The colour is reset to primaryTextColor because a recycled holder may still carry
            // textRed from showDelay.
            binding.delayView.text = StringPool.decode(byteArrayOf(), 171)
            binding.delayView.setTextColor(
                ResourcesCompat.getColor(
                    binding.delayView.resources,
                    R.color.primaryTextColor,
                    null
                )
            )
        }

        fun showDelay(data: VersionedEntry) {
            binding as HostDelayBinding;
            // Example: rank -1 matches no bucket in getDelayColor, so the label is coloured
            // textRed.
            if (delayEnabled) {
                binding.levelView.text = StringDecoder.decode(byteArrayOf(), 71)
                binding.levelView.visibility = View.VISIBLE
                binding.levelView.setTextColor(getDelayColor(data.rank, binding.levelView))
            } else {
                binding.levelView.visibility = View.GONE
            }
            binding.progressView.visibility = View.GONE
            // The decoded failure text is always drawn in textRed, independent of rank.
            binding.delayView.text = StringDecoder.decode(byteArrayOf(), 9)
            binding.delayView.setTextColor(
                ResourcesCompat.getColor(
                    binding.delayView.resources,
                    R.color.textRed,
                    null
                )
            )
            binding.delayView.visibility = View.VISIBLE
        }
    }

    // 是否显示延迟
    @JvmField
    var delayEnabled = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HostDelayHolder(inflater.inflate(R.layout.scenes_item_host_delay, parent, false))
    }

    // 根据延迟确定文字颜色
    fun getDelayColor(delay: Int, textView: View): Int {
        // Example: 150 falls in 101..200 and gives red_f59285, while 600 or any negative value
        // falls to textRed.
        return when (delay) {
            in 0..30 -> ResourcesCompat.getColor(textView.context.resources, R.color.green_15b464, null)
            in 31..50 -> ResourcesCompat.getColor(textView.context.resources, R.color.green_60c48b, null)
            in 51..100 -> ResourcesCompat.getColor(textView.context.resources, R.color.green_7acc9c, null)
            in 101..200 -> ResourcesCompat.getColor(textView.context.resources, R.color.red_f59285, null)
            in 201..500 -> ResourcesCompat.getColor(textView.context.resources, R.color.red_f47f6f, null)
            else -> ResourcesCompat.getColor(textView.context.resources, R.color.textRed, null)
        }
    }
}
