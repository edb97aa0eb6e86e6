package app.lottery.holder.response

import com.google.gson.annotations.SerializedName

/** The portrait cloud API's answer: its result object under "Response". */
class SegmentResultWrapper<T : Any> {
    @SerializedName("Response")
    lateinit var data: T
}
