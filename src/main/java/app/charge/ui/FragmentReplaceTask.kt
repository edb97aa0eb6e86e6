/*
 * Runnable that swaps the activity's whole content area for a new EmptyScreenFragment under a
 * decoded tag, with enter and exit animations.
 */
package app.charge.ui

import app.ads.view.EmptyScreenFragment
import app.ad.loader.AnimationResources
import app.crypto.xor.StringDecoder
import app.home.HomeActivity

class FragmentReplaceTask(private val activity: HomeActivity) : Runnable {
    override fun run() {
        val fm = activity.supportFragmentManager

        // commit() applies the transaction asynchronously and throws once the activity state has
        // been saved.
        fm.beginTransaction().setCustomAnimations(
            AnimationResources.fragment_replace_in_anim,
            AnimationResources.fragment_replace_out_anim
        ).replace(
            android.R.id.content,
            EmptyScreenFragment(),
            StringDecoder.decode(byteArrayOf(), 33)
        ).commit()
    }
}
