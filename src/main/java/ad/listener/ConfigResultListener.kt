package ad.listener

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/** Told the outcome ([config]) of each config that the ad SDK loads, by its type ([configType]). */
interface ConfigResultListener {
    fun onConfigResult(configType: CFGTYPE?, config: CFGCODE?)
}
