/*
 * Countdown timer that drives a CountDownCloseView. Each tick writes the view's countDownTime
 * counter into its close text and then decrements it. On finish it hides that text, shows the
 * close image and re-enables the view.
 */
package app.ui.cash.widget

import android.os.CountDownTimer
import android.view.View
import text.cipher.StringCipher
import app.crypto.xor.StringDecoder
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

class CloseCountDownTimer(
        val countDownView: CountDownCloseView, millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        countDownView.logger.log(StringDecoder.decode(byteArrayOf(), 234))
        countDownView.closeTimeTextView.visibility = View.GONE
        countDownView.closeImageView.visibility = View.VISIBLE
        cancel()
        // The view is enabled after the timer ends, so taps on it are accepted from then on.
        countDownView.isEnabled = true

    }

    override fun onTick(millisUntilFinished: Long) {
        countDownView.logger.log(StringCipher.decrypt(byteArrayOf(), 113) + millisUntilFinished)
        // The counter is shown before it is decremented and is separate from millisUntilFinished,
        // so a start of 5 displays 5, then 4, then 3.
        countDownView.closeTimeTextView.text = countDownView.countDownTime.toString()
        countDownView.countDownTime--
    }
}
