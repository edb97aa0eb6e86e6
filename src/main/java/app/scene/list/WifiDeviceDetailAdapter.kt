/*
 * Shows KeyValuePair items as rows whose only bound content is the pair's value, so the key is
 * never written to the view.
 */
package app.scene.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.base2.BaseBindingAdapter
import app.ui.scene.R
import app.ui.binding.WifiDeviceDetailBinding
import app.media.config.KeyValuePair

class WifiDeviceDetailAdapter : BaseBindingAdapter<KeyValuePair>() {
    inner class WifiDeviceDetailHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(data: Any) {
            data as KeyValuePair
            // The casts require each item to be a KeyValuePair and the binding to be a
            // WifiDeviceDetailBinding; anything else throws ClassCastException.
            binding as WifiDeviceDetailBinding;
            binding.valueView.text = data.value
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return WifiDeviceDetailHolder(inflater.inflate(R.layout.scenes_item_wifi_device_detail, parent, false))
    }
}
