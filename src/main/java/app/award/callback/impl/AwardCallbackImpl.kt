package app.award.callback.impl

/**
 * The wallet's award engine as its callers reach it: the balance ([currentAmount]), adding an award to it
 * ([setAmount], [updateAmount]), an amount's text ([format]) and the draw count ([multiplier]), over
 * [EcLayoutEmptyScreenBinding] and its [AwardPresenter].
 */
class AwardCallbackImpl private constructor(private val engine: EcLayoutEmptyScreenBinding) {

    val presenter: AwardPresenter
        get() {
            engine.ensurePresenter()
            return engine.presenter
        }

    fun refresh() = engine.ensurePresenter()

    fun reset() = engine.ensurePresenter()

    fun callback(): AwardCallbackImpl = this

    fun multiplier(): Int = engine.nextRandom()

    fun format(value: Float): String = engine.formatterPausedAt(value)

    fun formatAmount(value: Float): String = format(value)

    fun currentAmount(): Float = engine.nextCurrentBk()

    fun setAmount(value: Float) = engine.nextBk(value)

    fun updateAmount(value: Float) = engine.nextBk(value)

    /** The next award's amount, by the engine's tier (what the scratch game's award dialog hands out). */
    fun nextAmount(): Float = engine.nextValue()

    companion object {
        @JvmStatic
        val instance: AwardCallbackImpl by lazy { AwardCallbackImpl(EcLayoutEmptyScreenBinding.getInstance()) }

        @JvmStatic
        fun get(): AwardCallbackImpl = instance

        @JvmStatic
        fun load(): AwardCallbackImpl = instance

        fun callback(): AwardCallbackImpl = instance
    }
}
