package app.nav.page.record

/** A page the app shows, as [app.nav.page.stack.PageStack] keeps it. */
class PageRecord(val name: String)
