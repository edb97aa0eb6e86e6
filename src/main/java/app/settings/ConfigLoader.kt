/*
 * Parses a JSON string received as an RxJava Consumer value into a LotteryConfig and publishes it
 * on the view model's config and progress LiveData.
 */
package app.settings

import app.base.di.AppComponentHolder
import app.anim.overlay.DateUtils
import app.lottery.ui.model.LotteryConfig
import io.reactivex.rxjava3.functions.Consumer

class ConfigLoader<T>(val viewModel: SettingsViewModel) : Consumer<T> {

    override fun accept(o: T) {
        val json = o as String
        if (json.isNotEmpty()) {
            val fromJson: LotteryConfig = AppComponentHolder.baseAppComponent.gson()
                .fromJson(json, LotteryConfig::class.java)
            // A parsed config whose startTime is not today is dropped: defaults go out with
            // progress 30, as for an empty string.
            if (DateUtils.isNotToday(fromJson.startTime)) {
                viewModel.config.setValue(viewModel.createDefaultConfig())
                viewModel.progress.setValue(30)
            } else {
                viewModel.config.setValue(fromJson)
                viewModel.progress.setValue(fromJson.total)
            }
        } else {
            viewModel.config.setValue(viewModel.createDefaultConfig())
            viewModel.progress.setValue(30)
        }
    }
}
