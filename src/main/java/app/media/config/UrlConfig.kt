package app.media.config

import com.google.gson.annotations.SerializedName

/**
 * Represents the configuration for URL settings.
 *
 * This class holds one URL per type of network (WiFi, 3G, 4G, 5G), read
 * from JSON.
 *
 * @property urlWifi The URL for WiFi networks.
 * @property url3g The URL for 3G networks.
 * @property url4g The URL for 4G networks.
 * @property url5g The URL for 5G networks.
 */
class UrlConfig {
    /**
     * URL associated with a 3G network.
     */
    @SerializedName("3g_url")
    private var url3g: String? = null

    /**
     * URL associated with a 4G network.
     */
    @SerializedName("4g_url")
    private var url4g: String? = null

    /**
     * The URL used for connecting over a Wi-Fi network.
     */
    @SerializedName("wifi_url")
    var urlWifi: String? = null
        get
        private set

    /**
     * URL associated with a 5G network.
     */
    @SerializedName("5g_url")
    private var url5g: String? = null
    companion object {}
    /**
     * Compares this UrlConfig object with another object for equality.
     *
     * Two UrlConfig objects are considered equal if all corresponding
     * properties (urlWifi, url3g, url4g, url5g) are equal.
     *
     * @param other The object to compare with this UrlConfig.
     * @return True if both objects are UrlConfig instances and have the
     * same properties, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlConfig) return false

        if (urlWifi != other.urlWifi) return false
        if (url3g != other.url3g) return false
        if (url4g != other.url4g) return false
        if (url5g != other.url5g) return false

        return true
    }

    override fun hashCode(): Int {
        var result = urlWifi?.hashCode() ?: 0
        result = 31 * result + (url3g?.hashCode() ?: 0)
        result = 31 * result + (url4g?.hashCode() ?: 0)
        result = 31 * result + (url5g?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 113)).append(urlWifi)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 36)).append(url3g)
            .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 221)).append(url4g)
            .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 148))
            .append(url5g)
        return o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(byteArrayOf(-15), 216, builder)
    }

}
