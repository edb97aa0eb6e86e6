package app.lottery.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.lifecycle2.WeightedPicker
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryContentBinding
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The wheel page as the spin-state observer holds it. */
class StateOwner(@JvmField val fragment: LotteryFragment)

/** The wheel page as the wallet observer holds it. */
class WalletOwner(@JvmField val fragment: LotteryFragment)

// The callbacks name the page's state and its views by other names than the page does.
val LotteryFragment.isAutoLottery: Boolean get() = lotteryViewModel.lotteryInfo.value?.isAutoLottery == true
/** The spin prize's weight. */
val WeightedPicker.Item<*>.pinnedIds: Int get() = weight
/** The coin that flies to the header after a prize. */
val ViewDataBinding.rewardImage get() = (this as GameLotteryFragmentDialBinding).ivCoin
val ViewDataBinding.spinContainer get() = (this as GameLotteryFragmentDialBinding).lotteryContent
val GameLotteryContentBinding.spinButton get() = ivStart
/** The header's wallet. */
val ViewDataBinding.walletView: CommonUserWalletView get() = root.findViewById<View>(R.id.user_wallet) as CommonUserWalletView
