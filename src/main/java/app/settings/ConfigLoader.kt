package app.settings

import app.base.di.AppComponentHolder
import app.anim.overlay.DateUtils
import app.lottery.ui.model.LotteryConfig
import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oOOooO0o

class ConfigLoader<T>(val viewModel: SettingsViewModel) : oOOooO0o<T> {

    override fun accept(o: T) {
        val json = o as String
        if (json.isNotEmpty()) {
            val fromJson: LotteryConfig = AppComponentHolder.baseAppComponent.gson()
                .fromJson(json, LotteryConfig::class.java)
            if (DateUtils.isNotToday(fromJson.startTime)) {
                viewModel.config.oOO0oo0(viewModel.createDefaultConfig())
                viewModel.progress.oOO0oo0(30)
            } else {
                viewModel.config.oOO0oo0(fromJson)
                viewModel.progress.oOO0oo0(fromJson.total)
            }
        } else {
            viewModel.config.oOO0oo0(viewModel.createDefaultConfig())
            viewModel.progress.oOO0oo0(30)
        }
    }
}
