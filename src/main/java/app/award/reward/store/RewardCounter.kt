package app.award.reward.store

/** The award dialog's count of awards (how many times the award is given) and the total it makes. */
class RewardCounter {
    private var count = 1
    var total = 0f
        private set

    fun amount(): Int = count

    fun setTotal(value: Float) {
        total = value
    }

    companion object {
        @JvmStatic
        val instance: RewardCounter by lazy { RewardCounter() }
    }
}
