/*
 * On a guide click, saves the current time, forwards the click to the highlighted view with
 * performClick, and then logs an event.
 */
package app.guide.click

import android.view.View
import app.crypto.xor.StringDecoder
import app.cache.mmkv.MmkvStore
import app.lifecycle2.EventDispatcher

class GuideClickListener(val builder: GuideBuildAction): View.OnClickListener{

  override fun onClick(view: View) {
    MmkvStore.instance().saveTime(System.currentTimeMillis())
    builder.parent.view.performClick()
    EventDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 251))
  }
}
