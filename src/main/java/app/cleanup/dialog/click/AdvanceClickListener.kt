/*
 * Each click advances the guide fragment's step counter by one and writes the new step to the
 * key-value store.
 */
package app.cleanup.dialog.click

import android.view.View
import app.store.KeyValueStore

class AdvanceClickListener(
    val dialog: CleanupGuideFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.step += 1
        KeyValueStore.instance.putInt(dialog.step)
    }
}
