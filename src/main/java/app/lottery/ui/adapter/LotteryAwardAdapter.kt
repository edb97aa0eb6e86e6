/*
 * Binds each LotteryAward into a list row. The row gets a title showing the type and
 * received/total progress, with its tail colored by completion. It also gets a claim button whose
 * background, label and enabled state follow the claimable flag and completion, an icon chosen by
 * type, and a subtitle built around the total. Clicks on the button are passed to the adapter's
 * child-click listener.
 */
package app.lottery.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.lottery.R
import app.lottery.ui.model.LotteryConfig.LotteryAward

class LotteryAwardAdapter(list: MutableList<LotteryAward>) :
    BaseQuickAdapter<LotteryAward, BaseViewHolder>(R.layout.lottery_layout_lottery_award, list) {

    init {
        // Registering the button id makes BaseQuickAdapter forward its clicks to the item-child
        // click listener. convert enables the button only for claimable awards.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryAward) {
        val received = item.received
        val total = item.total
        // The title is the type, a looked-up separator, then received/total; for example, type 1
        // with 3 of 5 received ends in 3/5.
        val value = "${item.type}${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 85)}$received/$total"
        val spannableString = SpannableString(value)
        if (received == total) {
            // The span starts one character past the first match of the looked-up text. If there
            // is no match, indexOf returns -1, so the span starts at 0 and colors the whole title.
            val indexOf = value.indexOf(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 12))
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.lottery_item_color)),
                indexOf + 1, value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Awards still in progress, such as 3 of 5, get the gray tail instead.
            val indexOf = value.indexOf(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 26))
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_999999)),
                indexOf + 1, value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.lottery_small_red_packet_title, spannableString)
        val lotteryBtnId = R.id.lottery_small_red_packet_btn
        // Claimable is checked before completion, so a claimable award gets the enabled button
        // even when received equals total.
        if (item.claimable) {
            holder
                .setBackgroundResource(lotteryBtnId, R.drawable.lottery_list_btn_bg)
                .setText(
                    lotteryBtnId,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 139)
                )
                .setEnabled(lotteryBtnId, true)
        } else {
            // For a completed award that is not claimable, the row shows the disabled background
            // and a disabled button.
            if (received == total) {
                holder
                    .setBackgroundResource(lotteryBtnId, R.drawable.lottery_list_btn_dis_bg)
                    .setText(
                        lotteryBtnId,
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 54)
                    )
                    .setEnabled(lotteryBtnId, false)
            } else {
                // For an award still in progress, the row keeps the normal background but disables
                // the button, so no click reaches the listener.
                holder
                    .setBackgroundResource(lotteryBtnId, R.drawable.lottery_list_btn_bg)
                    .setText(
                        lotteryBtnId,
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 20)
                    )
                    .setEnabled(lotteryBtnId, false)
            }
        }
        // Only type 1 uses the small packet icon; every other type value falls back to the big
        // one.
        if (item.type == 1) {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon)
        } else {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon)
        }
        // The subtitle places item.total between two looked-up strings.
        holder.setText(
            R.id.lottery_small_red_packet_sub_title,
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 145) + item.total + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 175)
        )
    }
}
