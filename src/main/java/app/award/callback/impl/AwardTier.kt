package app.award.callback.impl

/**
 * 档位规则：按当前面值选出随机范围，并给出随机值的倍数。
 */
interface AwardTier {

    /** 档位随机范围（每个档位对应一个区间） */
    val ranges: List<IntRange>

    /** 查询当前面值属于哪个档位（返回 0-based 索引） */
    fun tierIndex(value: Float): Int

    /** 当前面值对应的随机值倍数 */
    fun randomCount(value: Float): Int
}
