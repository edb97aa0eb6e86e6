/*
 * Supplies a fixed set of eight ToolItem entries to NotifyRepository callers. It also maps a
 * category code to an Int from AppResources, which is imported here under the alias
 * CsLayoutCardScreenBinding. save ignores its input and reports false.
 */
package app.tools

import app.AppResources as CsLayoutCardScreenBinding
import app.crypto.text.TextDecoder
import app.notify.data.NotifyRepository
import app.tools.model.ToolItem

class ToolListSource : NotifyRepository {

    companion object {
        /**
         * This runs once, when the companion is first initialized, and the decoded result is
         * discarded.
         */
        init {
            TextDecoder.decode(byteArrayOf(), 15)
        }
    }

    /**
     * Builds a new list on every call, ordered 111, 211 through 811, each with updateTime 0 and
     * visible and displayed false.
     */
    override suspend fun load(): List<ToolItem> = mutableListOf<ToolItem>().apply {
        add(ToolItem(111))
        add(ToolItem(211))
        add(ToolItem(311))
        add(ToolItem(411))
        add(ToolItem(511))
        add(ToolItem(611))
        add(ToolItem(711))
        add(ToolItem(811))
    }

    /**
     * Ignores dataList and always returns false.
     */
    override suspend fun save(dataList: List<ToolItem>): Boolean = false

    /**
     * Covers the eight codes from load plus 101 to 104. Any other code, for example 999, falls
     * back to the same value as 111.
     */
    override fun resolveLimit(category: Int): Int = when (category) {
        101 -> CsLayoutCardScreenBinding.cleanup_icon_fdj
        102 -> CsLayoutCardScreenBinding.cleanup_icon_sbcc
        103 -> CsLayoutCardScreenBinding.cleanup_icon_tzql
        104 -> CsLayoutCardScreenBinding.cleanup_icon_znyl
        111 -> CsLayoutCardScreenBinding.cleanup_icon_tools_weather
        211 -> CsLayoutCardScreenBinding.cleanup_icon_tools_calendar
        311 -> CsLayoutCardScreenBinding.cleanup_icon_tools_flow
        411 -> CsLayoutCardScreenBinding.cleanup_icon_tools_parameter
        511 -> CsLayoutCardScreenBinding.cleanup_icon_tools_flashlight_open
        611 -> CsLayoutCardScreenBinding.cleanup_icon_tools_font
        711 -> CsLayoutCardScreenBinding.cleanup_icon_tools_alarm
        811 -> CsLayoutCardScreenBinding.cleanup_icon_tools_album
        else -> CsLayoutCardScreenBinding.cleanup_icon_tools_weather
    }

}
