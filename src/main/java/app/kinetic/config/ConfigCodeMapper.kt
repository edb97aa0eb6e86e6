/*
 * Converts raw integer codes to CFGCODE values, and CFGTYPE values to integers, with no state kept
 * between calls.
 */
package app.kinetic.config

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

object ConfigCodeMapper {

    /**
     * Codes 0 to 8 each map to one CFGCODE. Any other value, such as 9 or -1, becomes
     * FAIL_CONNECT_ERROR instead of throwing.
     */
    fun toConfigCode(int: Int): CFGCODE {
        return when (int) {
            0 -> CFGCODE.SUCCESS
            1 -> CFGCODE.FAIL_TASKING
            2 -> CFGCODE.FAIL_EXPIRES
            3 -> CFGCODE.FAIL_NET
            4 -> CFGCODE.FAIL_CONNECT_ERROR
            5 -> CFGCODE.FAIL_CONFIG_ERROR
            6 -> CFGCODE.FAIL_APIGET
            7 -> CFGCODE.FAIL_DEBUG
            8 -> CFGCODE.FAIL_ADFLAG
            else -> CFGCODE.FAIL_CONNECT_ERROR
        }
    }

    /**
     * Returns the ordinal unchanged for 0 to 3, so the third constant gives 2. Any higher ordinal
     * throws NoWhenBranchMatchedException.
     */
    fun toTypeCode(cfgtype: CFGTYPE): Int {
        return when (cfgtype.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
