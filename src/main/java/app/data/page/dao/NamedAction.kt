package app.data.page.dao

/**
 * One step of an out-of-app popup's task list: its label and the work it runs (true once done). [revision] is the
 * step's state as the task list shows it (2 running, 3 done).
 */
class NamedAction(val name: String = "", val action: suspend () -> Boolean) {
    var revision: Int = 1
}
