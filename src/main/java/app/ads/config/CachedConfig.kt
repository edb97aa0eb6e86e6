/*
 * Holds a configuration mapped by Gson from short JSON keys and turns its raw string fields into
 * typed flags, counts and intervals when they are read. Boolean properties compare one string
 * field with a decoded constant. Long and Int properties hand a parsing lambda to
 * ProvidedValueDelegate, the Long ones through LazyLong, which adds an In fallback built from
 * durationText. The delegate objects are marked transient, so Gson skips them and handles only the
 * raw strings. Section models one entry of the several section lists and works out its own numeric
 * index from sectionName.
 */
package app.ads.config

import app.common.message.format.StringBuilderDecoder as SuffixDecoder
import app.crypto.xor.StringDecoder
import com.google.gson.annotations.SerializedName
import app.util.delegate.ProvidedValueDelegate
import support.text.StringPool
import java.util.concurrent.Callable

class CachedConfig {
    /**
     * Gson fills each field from the key named in its annotation. A key absent from the JSON keeps
     * the initializer value, because the no-argument constructor runs before the fields are set.
     */
    @SerializedName("r")
    val title: String? = null

    @SerializedName("m")
    val mainItems: List<Section>? = null

    @SerializedName("i")
    val imageItems: List<Section>? = null

    @SerializedName("n")
    val newsItems: List<Section>? = null

    @SerializedName("q")
    val summary: String? = null

    @SerializedName("j")
    val videoItems: List<Section>? = null

    @SerializedName("p")
    val shareUrl: String? = null

    @SerializedName("h")
    val hotItems: List<Section>? = null

    @SerializedName("o")
    val location: String? = null

    @SerializedName("l")
    val liveItems: List<Section>? = null

    @SerializedName("f2")
    val featureItems: List<Section>? = null

    @SerializedName("e")
    val durationText: String? = StringDecoder.decode(byteArrayOf(), 20)

    @SerializedName("f")
    private val cover: String? = ""

    /**
     * -1 marks "not yet computed" for getCachedDurationValue. Being transient, it is never read
     * from or written to JSON.
     */
    @Transient
    @JvmField
    var cachedDuration: Long = -1L

    @SerializedName("g")
    val description: String? = ""

    @SerializedName("k")
    val videoUrl: String? = StringDecoder.decode(byteArrayOf(), 15)

    @SerializedName("a4")
    val sourceName: String? = StringDecoder.decode(byteArrayOf(), 206)

    @SerializedName("a5")
    val imageUrl: String? = StringDecoder.decode(byteArrayOf(), 248)

    @SerializedName("a6")
    val shareTitle: String? = StringPool.decode(byteArrayOf(), 223)

    @SerializedName("a7")
    val channelId: String? = StringPool.decode(byteArrayOf(), 218)

    @SerializedName("a8")
    val tag: String? = StringDecoder.decode(byteArrayOf(), 241)

    @SerializedName("a9")
    val publishTime: String? = StringPool.decode(byteArrayOf(), 248)

    @SerializedName("s")
    val host: String? = StringPool.decode(byteArrayOf(), 132)

    @SerializedName("t")
    val hint: String? = StringDecoder.decode(byteArrayOf(), 118)

    @SerializedName("u")
    val sectionTitle: String? = StringDecoder.decode(byteArrayOf(), 115)

    @SerializedName("v")
    val endText: String? = StringDecoder.decode(byteArrayOf(), 26)

    @SerializedName("w")
    val genre: String? = StringPool.decode(byteArrayOf(), 16)

    @SerializedName("x")
    val channelName: String? = StringPool.decode(byteArrayOf(), 31)

    @SerializedName("y")
    private val hasEndFlag: String? = StringPool.decode(byteArrayOf(), 171)

    @SerializedName("z")
    private val visibleFlag: String? = StringDecoder.decode(byteArrayOf(), 84)

    @SerializedName("a1")
    val order: String? = StringPool.decode(byteArrayOf(), 183)

    @SerializedName("b1")
    val region: String? = StringPool.decode(byteArrayOf(), 154)

    @SerializedName("c1")
    val author: String? = ""

    @SerializedName("d1")
    val ttl: String = StringDecoder.decode(byteArrayOf(), 120)

    @SerializedName("e1")
    val publishedAt: String = StringPool.decode(byteArrayOf(), 41)

    @SerializedName("f1")
    val lastUpdated: String? = StringPool.decode(byteArrayOf(), 107)

    @SerializedName("g1")
    val shareUrlText: String? = ""

    @SerializedName("h1")
    val subtitle: String? = StringDecoder.decode(byteArrayOf(), 18)

    @SerializedName("i1")
    val shareUrlTextExtra: String? = StringDecoder.decode(byteArrayOf(), 208)

    @SerializedName("j1")
    val language: String? = StringPool.decode(byteArrayOf(), 233)

    /**
     * A null shareUrlTextExtra never equals the decoded constant, so a missing key reads as false.
     */
    val isShareEnabled: Boolean
        get() = this.shareUrlTextExtra == StringPool.decode(byteArrayOf(), 176)

    @SerializedName("a2")
    val subtitleExtra: String? = StringDecoder.decode(byteArrayOf(), 49)

    @SerializedName("a3")
    val bannerUrl: String? = StringDecoder.decode(byteArrayOf(), 218)

    @SerializedName("b2")
    val creator: String? = StringPool.decode(byteArrayOf(), 46)

    @SerializedName("c2")
    val category: String? = StringDecoder.decode(byteArrayOf(), 230)

    @SerializedName("d2")
    val keywords: String? = StringDecoder.decode(byteArrayOf(), 95)

    @SerializedName("e2")
    val sourceUrl: String? = StringDecoder.decode(byteArrayOf(), 75)

    @SerializedName("g2")
    private val playUrl: String? = StringPool.decode(byteArrayOf(), 181)

    /**
     * Like the other flag getters, this is true only on an exact, case-sensitive match with the
     * decoded constant.
     */
    val hasLanguage: Boolean
        get() = this.language == StringDecoder.decode(byteArrayOf(), 128)

    fun getHasOrder(): Boolean {
        return this.order == StringDecoder.decode(byteArrayOf(), 170)
    }

    val hasEndText: Boolean
        get() = this.hasEndFlag == StringDecoder.decode(byteArrayOf(), 131)

    /**
     * The flag is derived from playUrl, not from genre.
     */
    val hasGenre: Boolean
        get() = this.playUrl == StringDecoder.decode(byteArrayOf(), 172)

    @delegate:Transient
    val cacheTtl: Long by LazyLong {
        // A blank host, or one equal to the decoded sentinel, gives null, as does any non-numeric
        // text: "300" gives 300L, while "5m" gives null.
        this.host?.takeIf {
            it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 95)
        }?.toLongOrNull()
    }

    @delegate:Transient
    val durationSeconds: Long by LazyLong {
        this.hint?.takeIf {
            it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 226)
        }?.toLongOrNull()
    }

    @delegate:Transient
    val timeoutSeconds: Long by LazyLong {
        this.sectionTitle?.takeIf {
            it.isNotEmpty() && it != StringPool.decode(byteArrayOf(), 112)
        }?.toLongOrNull()
    }

    @delegate:Transient
    val cacheTime: Long by LazyLong {
        this.subtitleExtra?.takeIf {
            it.isNotEmpty() && it != StringPool.decode(byteArrayOf(), 163)
        }?.toLongOrNull()
    }

    // The source is always empty, so this always falls back to the default interval.
    @delegate:Transient
    val refreshInterval: Long by LazyLong {
        "".takeIf {
            it.isNotEmpty() && it != StringPool.decode(byteArrayOf(87), 103)
        }?.toLongOrNull()
    }

    // The source is always empty, so this always falls back to the default interval.
    @delegate:Transient
    val retryInterval: Long by LazyLong {
        "".takeIf {
            it.isNotEmpty() && it != StringDecoder.decode(byteArrayOf(), 179)
        }?.toLongOrNull()
    }

    // The source is always empty, so this always falls back to the default interval.
    @delegate:Transient
    val idleInterval: Long by LazyLong {
        "".takeIf {
            it.isNotEmpty() && it != StringPool.decode(byteArrayOf(-97), 175)
        }?.toLongOrNull()
    }

    /**
     * visibleFlag is private, so this comparison is the only way callers can see it.
     */
    val isVisible: Boolean
        get() = visibleFlag == StringPool.decode(byteArrayOf(), 106)

    // Default interval: parsed from durationText (or a built-in value), 60 if not a number.
    inner class In : Callable<Long> {
        // With durationText "30" this returns 30; with "abc" it returns 60. An empty or null
        // durationText falls back to the built-in string first.
        override fun call(): Long {
            val value = durationText?.takeIf {
                it.isNotEmpty()
            } ?: StringPool.decode(byteArrayOf(), 74)
            return value.toLongOrNull() ?: 60L
        }
    }

    /**
     * Each LazyLong gets a fresh In, so every Long interval shares the same durationText-based
     * fallback logic.
     */
    inner class LazyLong(callable: Callable<Long>) : ProvidedValueDelegate<Long>(In(), callable)

    @delegate:Transient
    val maxCount: Int by ProvidedValueDelegate(DefaultIntValue(50)) {
        this.endText?.takeIf {
            it.isNotEmpty()
        }?.toIntOrNull()?.let {
            maxOf(it, 1)
        }
    }

    @delegate:Transient
    var retryCount: Int by ProvidedValueDelegate(DefaultIntValue(50)) {
        this.channelName?.takeIf {
            it.isNotEmpty()
        }?.toIntOrNull()?.let {
            maxOf(it, 1)
        }
    }

    @delegate:Transient
    var timeoutMs: Int by ProvidedValueDelegate(DefaultIntValue(50)) {
        this.genre?.takeIf {
            it.isNotEmpty()
        }?.toIntOrNull()?.let {
            maxOf(it, 1)
        }
    }

    @delegate:Transient
    var pageSize: Int by ProvidedValueDelegate(DefaultIntValue(50)) {
        this.creator?.takeIf {
            it.isNotEmpty()
        }?.toIntOrNull()?.let {
            maxOf(it, 1)
        }
    }

    @delegate:Transient
    val lastUpdatedTime: Long by ProvidedValueDelegate(DefaultLongValue(120L)) {
        this.videoUrl?.takeIf {
            it.isNotEmpty()
        }?.toLongOrNull()?.let {
            maxOf(it, 1L)
        }
    }

    fun getRetryCountFallback(): Int {
        // publishedAt is declared non-null, so no null check is needed; "7" gives 7, while "" or
        // "x" gives 3.
        return publishedAt.toIntOrNull() ?: 3
    }

    fun getTtlOrDefault(): Int {
        // This works the same way for ttl: a non-integer string falls back to 3.
        return ttl.toIntOrNull() ?: 3
    }

    fun isLastUpdatedSet(): Boolean {
        return lastUpdated == StringPool.decode(byteArrayOf(), 84)
    }

    fun getCachedDurationValue(): Long {
        // The first call parses and stores the value, and later calls return the stored value. A
        // parsed value of -1 equals the sentinel, so it is recomputed on every call.
        if (this.cachedDuration == -1L) {
            // durationText is parsed as an Int before widening, so "3000000000" is out of Int
            // range and yields 0, as does null or non-numeric text.
            this.cachedDuration = durationText?.toIntOrNull()?.toLong() ?: 0L
        }
        return this.cachedDuration
    }

    /**
     * Section is one entry of the mainItems, imageItems and other section lists, keyed by its own
     * short JSON names.
     */
    class Section {
        @SerializedName("path")
        var paths: List<String>? = null
            private set

        @SerializedName("k1")
        var sectionId: String = ""

        @SerializedName("l1")
        var sectionName: String = ""

        @SerializedName("outNewsSw")
        var outNewsSwitch: String? = ""
            private set

        @SerializedName("m1")
        private var extraTag: String? = ""

        @SerializedName("close")
        var closeText: String? = StringDecoder.decode(byteArrayOf(), 72)

        @Transient
        @JvmField
        var sectionIndex = -1

        fun getSectionIndex(): Int {
            // If sectionName is not numeric, the index stays -1 and parsing is retried on every
            // call; "4" gives 4 and is then kept.
            if (sectionIndex == -1) {
                sectionName.toIntOrNull()?.let {
                    sectionIndex = it
                }
            }
            return sectionIndex
        }

        fun hasCloseText(): Boolean {
            // The null-or-empty check comes before the equality test, so an empty closeText is
            // false even if the constant were empty.
            return !closeText.isNullOrEmpty() && closeText == StringDecoder.decode(byteArrayOf(), 66)
        }

        /**
         * This is a field-by-field copy that can set the private-set properties because it runs
         * inside the class.
         */
        fun copy(): Section {
            val section = Section()
            section.sectionId = sectionId
            section.sectionName = sectionName
            section.outNewsSwitch = outNewsSwitch
            // The paths list reference is shared, not duplicated, so the copy and the original see
            // the same list.
            section.paths = paths
            section.extraTag = extraTag
            section.closeText = closeText
            // The index is resolved here rather than copied raw, so a copy made before any lookup
            // already holds the parsed value.
            section.sectionIndex = getSectionIndex()
            return section
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringPool.decode(byteArrayOf(), 139))
                .append(sectionId)
                .append(StringDecoder.decode(byteArrayOf(), 169)).append(sectionName)
                .append(StringDecoder.decode(byteArrayOf(), 136)).append(paths)
            // The builder holds the id, name and paths between decoded labels, and appendAndBuild
            // adds the last decoded piece and produces the string.
            return SuffixDecoder.appendAndBuild(byteArrayOf(), 52, builder)
        }
    }
}
