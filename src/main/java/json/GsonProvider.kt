package json

import app.lottie.ui.GsonHolder
import com.google.gson.Gson

/** The shared Gson instance ([GsonHolder]). */
object GsonProvider {
    fun gson(): Gson = GsonHolder.gson
}
