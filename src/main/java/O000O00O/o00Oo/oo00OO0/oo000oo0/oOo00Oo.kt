package O000O00O.o00Oo.oo00OO0.oo000oo0

/** The loading dialog under its scrambled name: the app's own [app.ui.loading.LoadingDialog]. */
typealias oOo00Oo = app.ui.loading.LoadingDialog
