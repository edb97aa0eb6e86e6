package com.mc.cpyr.lib_common.data.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/** The user's coins, kept on the device; [goldChanged] gives the new balance each time it changes. */
class UserInfoManager private constructor() {
    private val store = MMKV.defaultMMKV()
    private val gold = MutableLiveData<Float>()

    fun goldChanged(): LiveData<Float> = gold

    fun currentGold(): Float = store.decodeString(KEY_GOLD, null)?.toFloatOrNull() ?: 0f

    fun getGold(): Float = currentGold()

    /** [goldChanged] under the name the quiz page observes it by. */
    fun getUserInfo(): LiveData<Float> = gold

    /** The coins the quiz's payout button gives once the day's answers are used: 20 to 50, as the games' coin awards. */
    fun getRewardGold(): Float = kotlin.random.Random.nextInt(20, 51).toFloat()

    fun addGold(amount: Float) {
        val balance = currentGold() + amount
        store.encode(KEY_GOLD, balance.toString())
        gold.value = balance
    }

    companion object {
        private const val KEY_GOLD = "user_gold"
        private val shared by lazy { UserInfoManager() }

        @JvmStatic
        fun getInstance(): UserInfoManager = shared

        @get:JvmName("instance")
        val instance: UserInfoManager get() = shared
    }
}
