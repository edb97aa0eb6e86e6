package app.syrirel.loadingresult

/** Holds the waiting [dialog] whose progress and end a [ProgressObserver] shows. */
class LoadingOwner(val dialog: LoadingResultDialog)
