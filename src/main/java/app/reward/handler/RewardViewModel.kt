package app.reward.handler

/** The award dialog's view model, named RewardViewModel by its failure handlers. */
typealias RewardViewModel = AwardDialogViewModel
