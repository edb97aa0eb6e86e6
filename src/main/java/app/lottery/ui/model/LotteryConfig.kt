/*
 * Holds lottery state: an enabled flag, received and total counts defaulting to 30 each, a start
 * time taken at creation, and the awards.
 */
package app.lottery.ui.model

data class LotteryConfig(
    var enabled: Boolean = true,
    var received: Int = 30,
    var total: Int = 30,
    var startTime: Long = System.currentTimeMillis(),
    var awards: List<LotteryAward>
) {

    /**
     * Progress for one award, which the row adapter reads.
     */
    data class LotteryAward(
        var type: Int,
        var received: Int,
        var total: Int,

        var claimable: Boolean,
    )
}
