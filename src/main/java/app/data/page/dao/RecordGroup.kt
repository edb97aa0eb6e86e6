package app.data.page.dao

/** The task list of an out-of-app popup: its title, a second line and the steps ([packages]) it runs in turn. */
class RecordGroup(val title: String, val subtitle: String, val packages: List<NamedAction>)
