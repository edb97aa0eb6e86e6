package app.data.page.dao

/**
 * The texts of an out-of-app popup page, in the order the pages hand them: the first number is the page's style;
 * [note] is the size or count line that the page's scan rewrites and [images] its highlighted form. [position] is the
 * page's type, by which the scene pages pick their layout (17 battery level, 23 power use). The first pages
 * (app.scenes.click.ScenesFragment, ApkSceneFragment) show [title], [note] as the second line, [topic] on the action
 * button and [hint] on the optional second button; the result page shows [note] and [extra].
 */
class MessageItem(
    val kind: Int,
    var href: CharSequence,
    var title: CharSequence,
    var hint: CharSequence,
    var topic: CharSequence,
    var note: CharSequence,
    var explain: CharSequence,
    var extra: CharSequence,
    var images: CharSequence,
) {
    var position: Int = 0
    var tag: String = ""
}
