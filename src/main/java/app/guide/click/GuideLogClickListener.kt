/*
 * On click, forwards the click to the parent view, then reports an event carrying the lazily
 * created QuavilorGuide's id as a string.
 */
package app.guide.click

import android.view.View
import app.crypto.xor.StringDecoder
import app.common.track.params.EventReporter
import app.lifecycle2.EventDispatcher

class GuideLogClickListener(private val action: GuideBuildAction) : View.OnClickListener {
    /**
     * 点击view并记录dazibaoId
     *
     * @param v View?
     */
    override fun onClick(v: View?) {
        action.parent.view.performClick()
        // Reading value creates the QuavilorGuide on first use.
        val id = action.parent.viewModel.quavilorGuideLazy.value.guideId.toString()
        val params = EventReporter.paramsOf(byteArrayOf(), 240, id)
        params.put(StringDecoder.decode(byteArrayOf(), 119), id)
        val dispatcher = EventDispatcher.instance
        EventReporter.report(byteArrayOf(), 6, dispatcher, params)
    }


}
