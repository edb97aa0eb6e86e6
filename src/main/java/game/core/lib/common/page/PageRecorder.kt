package game.core.lib.common.page

import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelManager

/** Keeps which game page is in front, as the quiz page tells it: hands on to [ModelManager]. */
object PageRecorder {
    fun setCurrentModel(model: Model) = ModelManager.setCurrent(model)
}
