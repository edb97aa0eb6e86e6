package app.reward.handler

import androidx.lifecycle.MutableLiveData

/** The award dialog's view model, named RewardViewModel by its failure handlers. */
typealias RewardViewModel = AwardDialogViewModel

/** Publishes [value], as the view model's own consumer does (postValue). */
internal fun <T> MutableLiveData<T>.update(value: T) = postValue(value)
