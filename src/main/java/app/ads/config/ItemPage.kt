package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * Model holding a label (`r1`) and its list of [TaskInfo] (`q1`).
 */
class ItemPage {

    @SerializedName("r1")
    var label: String = ""
        private set

    @SerializedName("q1")
    var items: List<TaskInfo>? = null
        private set

    /** Returns `true` if [items] is not null and not empty. */
    fun hasItems(): Boolean = items?.isNotEmpty() == true
}
