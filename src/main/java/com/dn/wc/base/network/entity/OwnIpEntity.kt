package com.dn.wc.base.network.entity

import com.google.gson.annotations.SerializedName

/** The city of the device's own IP address, and until when ([invalidTime], ms) it holds. */
data class OwnIpEntity(
    @SerializedName("cityCode") val cityCode: String = "",
    @SerializedName("cityName") val cityName: String = "",
    @SerializedName("provinceName") val provinceName: String = "",
    @SerializedName("location") val location: IpLocationV3Entity.Point = IpLocationV3Entity.Point(),
    @SerializedName("invalidTime") val invalidTime: Long = 0L,
)
