/*
 * Holds a user's account and postal details as mutable strings, with value-based equality and
 * hashing plus a labelled text form. Phone and address are private and change only through their
 * setters, while the other fields are directly writable and exposed as plain Java fields.
 */
package app.model3

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class AccountInfo(
    @JvmField
    var username: String = "",
    @JvmField
    var email: String = "",
    private var phone: String = "",
    private var address: String = "",
    @JvmField
    var city: String = "",
    @JvmField
    var country: String = "",
    @JvmField
    var zipCode: String = ""
) {
    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun setAddress(address: String) {
        this.address = address
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AccountInfo) return false
        // All seven fields take part, including the private phone and address, so two accounts
        // match only if every string is equal.
        return username == o.username && email == o.email && phone == o.phone && address == o.address && city == o.city && country == o.country && zipCode == o.zipCode
    }

    override fun hashCode(): Int {
        // Uses the same seven fields as equals, folded in declaration order with multiplier 31, so
        // equal accounts always get equal hashes; Int overflow simply wraps around.
        var result = username.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + zipCode.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 116))
            .append(username)
            .append(StringDecoder.decode(byteArrayOf(), 30)).append(email)
            .append(ByteStringDecoder.decode(byteArrayOf(), 119)).append(phone)
            .append(ByteStringDecoder.decode(byteArrayOf(), 254)).append(address)
            .append(StringDecoder.decode(byteArrayOf(), 174)).append(city)
            .append(StringDecoder.decode(byteArrayOf(), 143)).append(country)
            .append(ByteStringDecoder.decode(byteArrayOf(), 220)).append(zipCode)
        return StringBuilderDecoder.build(byteArrayOf(-114), 167, builder)
    }
}
