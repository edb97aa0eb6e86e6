/*
 * Models an SDK configuration that Gson fills from JSON: up to four tab entries, each an SdkInfo
 * whose properties are bound to JSON keys by SerializedName. Setters are private, so values arrive
 * only through reflective deserialization. Missing tabs stay null and missing strings stay empty.
 * SdkInfo bases equality and hashing on four of its five fields, and the companion initializer
 * runs a set of StringPool and ByteStringDecoder calls when it is first initialized.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import support.text.StringPool

class SdkConfig {
    @field:SerializedName("tab1")
    var firstTab: SdkInfo? = null
        private set
    @field:SerializedName("tab2")
    var secondTab: SdkInfo? = null
        private set
    @field:SerializedName("tab3")
    var thirdTab: SdkInfo? = null
        private set
    @field:SerializedName("tab4")
    var fourthTab: SdkInfo? = null
        private set

    /**
     * One tab's settings. Every property defaults to an empty string, so an absent JSON member
     * reads as empty, never null.
     */
    class SdkInfo {
        @field:SerializedName("type")
        var type: String = ""
            private set
        @field:SerializedName("sdkType")
        var sdkType: String = ""
            private set
        @field:SerializedName("sdkAppid")
        var sdkAppid: String = ""
            private set
        @field:SerializedName("sdkCode")
        var sdkCode: String = ""
            private set
        /**
         * The JSON key differs from the property name, and Gson binds by the key, so renaming the
         * property leaves binding unchanged.
         */
        @field:SerializedName("promoteld")
        var promoteId: String = ""
            private set

        /**
         * promoteId is left out, so two entries that differ only in promoteId compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SdkInfo) {
                type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            } else {
                // Any argument that is not an SdkInfo falls back to identity comparison, and since
                // such an argument cannot be this object, the result is false.
                super.equals(other)
            }
        }

        /**
         * Starts from type's hash times 31, folds in sdkType and sdkAppid through hashStep, then
         * adds sdkCode's hash. It uses the same four fields as equals.
         */
        override fun hashCode(): Int {
            val i = type.hashCode() * 31
            val hash = StringBuilderDecoder.hashStep(sdkType, i, 31)
            val hash1 = StringBuilderDecoder.hashStep(sdkAppid, hash, 31)
            return sdkCode.hashCode() + hash1
        }

        /**
         * Each label comes from a pool lookup and is followed by its value. Unlike equals, this
         * includes all five fields, promoteId too.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringPool.decode(byteArrayOf(), 141)).append(type)
                .append(ByteStringDecoder.decode(byteArrayOf(), 13)).append(sdkType)
                .append(StringPool.decode(byteArrayOf(), 131)).append(sdkAppid)
                .append(StringPool.decode(byteArrayOf(), 224)).append(sdkCode)
                .append(ByteStringDecoder.decode(byteArrayOf(), 214)).append(promoteId)
            return StringBuilderDecoder.finish(byteArrayOf(), 213, builder)
        }
    }

    companion object {
        /**
         * The results are discarded. These calls run once, when the companion object is
         * initialized.
         */
        init {
            StringPool.decode(byteArrayOf(), 213)
            StringPool.decode(byteArrayOf(), 117)
            ByteStringDecoder.decode(byteArrayOf(), 192)
            ByteStringDecoder.decode(byteArrayOf(), 167)
            ByteStringDecoder.decode(byteArrayOf(), 143)
            ByteStringDecoder.decode(byteArrayOf(), 253)
        }
    }

}
