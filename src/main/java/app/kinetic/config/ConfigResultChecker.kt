/*
 * Classifies integer result codes for FeatureFlags by first mapping them through ConfigCodeMapper,
 * so every check treats unknown codes as FAIL_CONNECT_ERROR.
 */
package app.kinetic.config

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import app.info.FeatureFlags

class ConfigResultChecker: FeatureFlags {
    /**
     * True for codes 3, 4, 5, 6 and 8, and for any code outside 0 to 8 because those map to
     * FAIL_CONNECT_ERROR. Codes 0, 1, 2 and 7 give false.
     */
    override fun isBlocked(code: Int): Boolean {
        return when (ConfigCodeMapper.toConfigCode(code)) {
            CFGCODE.FAIL_NET,
            CFGCODE.FAIL_CONNECT_ERROR,
            CFGCODE.FAIL_CONFIG_ERROR,
            CFGCODE.FAIL_APIGET,
            CFGCODE.FAIL_ADFLAG,
                -> true

            else -> false
        }
    }

    /**
     * Each of these three checks matches exactly one code: 1 here, 2 for isLimited and 0 for
     * isThrottled.
     */
    override fun isEnabled(code: Int): Boolean {
        return ConfigCodeMapper.toConfigCode(code) == CFGCODE.FAIL_TASKING
    }

    override fun isLimited(code: Int): Boolean {
        return ConfigCodeMapper.toConfigCode(code) == CFGCODE.FAIL_EXPIRES
    }

    override fun isThrottled(code: Int): Boolean {
        return ConfigCodeMapper.toConfigCode(code) == CFGCODE.SUCCESS
    }
}
