/*
 * Reacts to a permission request result by recording its outcome and telling the caller through
 * callback. A granted result saves one cache value and passes true. A denied result sets a feature
 * flag, saves another value and passes false. Any other result does the same with different keys
 * and then shows a PermissionDialogFragment built with a title and message in its arguments. That
 * dialog shares a cache key under which the activity's toString is stored. All keys and values
 * come from StringDecoder and TextDecoder.
 */
package app.device.identity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.cache.kvlite.dao.FeatureFlags
import app.crypto.xor.StringDecoder
import app.permission.dialog.PermissionDialogFragment
import app.cache.store.CacheManager
import app.permission.result.ResultEvent
import io.reactivex.rxjava3.functions.Consumer
import app.crypto.text.TextDecoder

internal class FragmentResultHandler<T>(
    val callback: (Boolean) -> Unit, val activity: FragmentActivity
) : Consumer<ResultEvent> {

    override fun accept(resultEvent: ResultEvent) {
        // isGranted is checked before isDenied, so an event reporting both takes the granted
        // branch.
        when {
            resultEvent.isGranted -> {
                CacheManager.instance.saveValue(
                    StringDecoder.decode(byteArrayOf(), 209),
                    TextDecoder.decode(byteArrayOf(), 169)
                )
                callback(true)
            }

            resultEvent.isDenied -> {
                FeatureFlags.setFlag(
                    StringDecoder.decode(byteArrayOf(), 71),
                    true
                )
                CacheManager.instance.saveValue(
                    StringDecoder.decode(byteArrayOf(), 75),
                    TextDecoder.decode(byteArrayOf(), 118)
                )
                callback(false)
            }

            else -> {
                // This branch handles events that are neither granted nor denied.
                FeatureFlags.setFlag(
                    StringDecoder.decode(byteArrayOf(), 64),
                    true
                )
                // callback(false) runs before the dialog is built, so the caller learns the
                // outcome regardless of what the dialog later does.
                callback(false)
                CacheManager.instance.saveValue(
                    TextDecoder.decode(byteArrayOf(), 179),
                    TextDecoder.decode(byteArrayOf(), 196)
                )

                val title = TextDecoder.decode(byteArrayOf(), 42)
                val message = TextDecoder.decode(byteArrayOf(), 233)
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), 164), title)
                bundle.putString(TextDecoder.decode(byteArrayOf(), 151), message)
                val dialog = PermissionDialogFragment()
                dialog.arguments = bundle
                val fragmentManager = activity.supportFragmentManager
                val cacheKey = StringDecoder.decode(byteArrayOf(), 125)
                val activityName = activity.toString()
                // The dialog and CacheManager receive the same key, linking the dialog to the
                // activity name stored under it.
                dialog.cacheKey = cacheKey
                CacheManager.instance.updateValue(cacheKey, activityName)
                dialog.show(
                    fragmentManager,
                    TextDecoder.decode(byteArrayOf(), 170)
                )
            }
        }
    }
}
