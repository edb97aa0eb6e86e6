/*
 * Gson model of an address reply, read by CityManager.pickCityName.
 */
package com.dn.wc.base.network.entity

import com.google.gson.annotations.SerializedName

/** An address split into province, city and district. */
data class IpCityEntity(
    @SerializedName("addressComponent") val addressComponent: AddressComponent = AddressComponent(),
) {
    /**
     * city and district are typed Any? so that Gson accepts any JSON value there; pickCityName
     * uses them only when they are strings.
     */
    data class AddressComponent(
        @SerializedName("province") val province: String = "",
        @SerializedName("city") val city: Any? = null,
        @SerializedName("district") val district: Any? = null,
    )
}
